/*
 * Lets the user pick a .pos or .rmes file and loads it as a new workspace. actionPerformed shows a
 * filtered file chooser starting in the last used folder, runs an OpenActionTask on the chosen
 * file, and then saves that file's folder as the new last folder. The task delegates parsing to
 * POSOpenFile and adds, selects and shows the resulting workspace.
 */
package cl.cgs.pos.ide.action.file;

import cl.cgs.pos.ide.action.POSKeyDefinition;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.model.util.POSFileFilter;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.components.task.IndeterminateMesTask;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JFileChooser;

public class POSOpenAction extends AbstractAction
{

    private POSOpenFile of = new POSOpenFile();

    public POSOpenAction()
    {
    }

    public void actionPerformed(ActionEvent e)
    {
        POSMainSystem ms = POSMainSystem.getInstance();
        JFileChooser fc = new JFileChooser();
        fc.setFileFilter(new POSFileFilter());
        File lastDir = new File(Configuration.getInstance().getLastFolder());
        fc.setCurrentDirectory(lastDir);
        int result = fc.showOpenDialog((Component) ms.getMainFrame());
        if (result == JFileChooser.APPROVE_OPTION)
        {
            File file = fc.getSelectedFile();
            Utilities.runIndeterminateTask((Window) ms.getMainFrame(), new OpenActionTask(file));
            // The folder is saved even when opening the file fails, because the task reports its
            // own errors and never throws here.
            Configuration.getInstance().setLastFolder(file.getParentFile().getAbsolutePath());
            Configuration.getInstance().storeProperties();
        }
    }

    public Object getValue(String key)
    {
        if (key.equals(Action.NAME))
        {
            return Utilities.getString("Abrir");
        }
        if (key.equals(Action.LONG_DESCRIPTION))
        {
            return Utilities.getString("Abrir");
        }
        if (key.equals(Action.SHORT_DESCRIPTION))
        {
            return Utilities.getString("Abrir");
        }
        if (key.equals(Action.ACCELERATOR_KEY))
        {
            return POSKeyDefinition.OPEN;
        } else
        {
            return super.getValue(key);
        }
    }

    /**
     * Unlike the import task, this task registers and shows the workspace itself instead of
     * handing it back to the action.
     */
    class OpenActionTask extends IndeterminateMesTask
    {

        File file;

        OpenActionTask(File file)
        {
            this.file = file;
        }

        public void run()
        {
            POSMainSystem ms = POSMainSystem.getInstance();
            try
            {
                POSWorkspace ws = of.openFile(file);
                // POSOpenFile returns null for an unknown extension or a declined old RMES
                // version. Both cases are reported here as an unsupported file.
                if (ws != null)
                {
                    ms.addWorkspace(ws);
                    ws.setSelected(true);
                    ws.showMe();
                } else
                {
                    Utilities.showError((Component) ms.getMainFrame(), Utilities.getString("Archivo_no_soportado"));
                }
            } catch (Exception ex)
            {
                ex.printStackTrace();
                Utilities.showException((Component) ms.getMainFrame(), ex);
            }
        }
    }
}
