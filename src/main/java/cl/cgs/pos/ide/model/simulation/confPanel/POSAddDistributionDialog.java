package cl.cgs.pos.ide.model.simulation.confPanel;

import cl.cgs.math.distributions.continuous.ContinuousDistributionFactory;
import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.pos.core.exception.POSException;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Component;

import javax.swing.JOptionPane;

/**
 * Asks the name of a new distribution of a container: a default distribution, or with
 * {@code duplicate} a copy of the selected one. The name must be valid for the container (not
 * taken, not reserved); the answer is left in the context.
 */
public class POSAddDistributionDialog {

    /**
     * Loops until a valid name is given or the input is cancelled.
     */
    public void showMe(POSAddActionContext context, boolean duplicate) {
        POSDistContainer distCont = context.getDistContainer();
        Component parent = (Component) POSMainSystem.getInstance().getMainFrame();
        String title = duplicate ? POSKey.Duplicar : Utilities.getString("Agregar");
        String name = distCont.getDefaultName();
        while (true) {
            // On a retry, the last trimmed input is offered again as the starting text.
            name = (String) JOptionPane.showInputDialog(parent, POSKey.Nombre, title,
                    JOptionPane.PLAIN_MESSAGE, null, null, name);
            // null means the input was cancelled or closed. name and dist in the context are left
            // as they were.
            if (name == null) {
                context.setOk(false);
                return;
            }
            name = name.trim();
            try {
                distCont.validateName(name);
                // A blank name passes validateName, so this separate check rejects it.
                if (name.isEmpty()) {
                    throw new POSException(Utilities.getString("Nombre_nulo_o_vacio"));
                }
                break;
            } catch (POSException ex) {
                Utilities.showWarn(parent, ex.getMessage());
            }
        }
        IContinuousDistribution selected = distCont.getSelectedDistribution();
        // With duplicate set but nothing selected, this falls back to the default distribution.
        IContinuousDistribution dist = (duplicate && selected != null)
                ? ContinuousDistributionFactory.clone(selected)
                : ContinuousDistributionFactory.getDefault();
        context.setName(name);
        context.setDist(dist);
        context.setOk(true);
    }
}
