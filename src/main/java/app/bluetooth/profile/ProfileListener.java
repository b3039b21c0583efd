/*
 * Callback receiving a ProfileEvent together with an integer profile value.
 */
package app.bluetooth.profile;

public interface ProfileListener {
    void onProfileEvent(ProfileEvent event, int profile);
}
