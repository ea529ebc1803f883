package cl.cgs.mdfs.plugin;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.plugins.PluginData;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;

/**
 * This object stores the data the user enter in the dialog
 * 
 */
public class MDFSReportData implements PluginData {
    
    /**
     * Logger is per instance and not static, so each data object requests its own logger.
     */
    private PluginLogger logger=PluginServices.getLogger(MDFSReportData.class);
    
    /** Creates a new instance of MDFSReportData */
    public MDFSReportData() {
    }
    
    /**
     * serialize the contents of the object to a string to be saved in the 
     * modules and reloaded when the chain is loaded
     */
    @Override
    public String serialize() {
        // Every PluginData method here throws, so any caller that saves, reloads or clones module
        // data will get an UnsupportedOperationException.
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
    /**
     * de-serialize the object from the string to allow it to be 
     * stored in the application
     */
    @Override
    public void deserialize(String serializedObject) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
    /**
     * creates a clone of the object and returns it to be stored in the cloned modules
     *
     * @param newInstance the cloned object containing the clone of this object
     */
    @Override
    public PluginData clone(Subsystem newInstance) {
        
        throw new UnsupportedOperationException("Not supported yet.");
        
    }
    
}
