package cl.cgs.rmes.storage;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Put first among the listeners of an action that announces a project: it installs the
 * workspace created or imported for the project, so the next listeners find it open.
 */
public class StorageOpenActionSwaper implements PropertyChangeListener {

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        Object value = evt.getNewValue();
        // Other values are ignored, so only events carrying an RmesProject trigger the swap.
        if (value instanceof RmesProject) {
            ((RmesProject) value).swap();
        }
    }
}
