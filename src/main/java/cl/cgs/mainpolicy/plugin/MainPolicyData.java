package cl.cgs.mainpolicy.plugin;

/**
 * Holder for plugin data; currently it stores nothing.
 */
public class MainPolicyData {

    /**
     * Has no state; it exists only as a placeholder type.
     */
    public MainPolicyData() {
        
    }

}
