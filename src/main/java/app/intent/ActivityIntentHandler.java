/*
 * Abstract IntentHandler subtype that adds no members; subclasses still implement init.
 */
package app.intent;

public abstract class ActivityIntentHandler extends IntentHandler {

}
