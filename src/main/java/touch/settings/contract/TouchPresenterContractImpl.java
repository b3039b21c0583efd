/*
 * Empty implementation of TouchPresenterContract that adds no state or behaviour.
 */
package touch.settings.contract;

public class TouchPresenterContractImpl implements TouchPresenterContract {
}
