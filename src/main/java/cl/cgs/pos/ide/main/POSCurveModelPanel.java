/*
 * Panel that shows the TBF and TTR distribution containers of a mixed simulation model for one
 * tuple type. The two titled sub-panels are stacked vertically, TBF on top. Each sub-panel holds
 * one POSDistContainerPanel fetched from the model for that variable and type.
 */
package cl.cgs.pos.ide.main;

import cl.cgs.pos.core.main.POSMixedSimulationModel;
import cl.cgs.pos.core.tools.POSTupleType;
import cl.cgs.pos.core.tools.POSVar;
import cl.cgs.pos.utilities.POSKey;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

public class POSCurveModelPanel extends JPanel {

    private final POSMixedSimulationModel model;
    
    public POSCurveModelPanel(POSTupleType type, POSMixedSimulationModel model) {
       // Must run first, because the statements below use the sub-panels it creates.
       initComponents();

       // Titles combine the variable, the type's name() and the hours label from POSKey.
       String ttrTitle = "TTR " + type.name() + " [" + POSKey.horas + "]";
       String tbfTitle = "TBF " + type.name() + " [" + POSKey.horas + "]";

       this.model = model;

       ((TitledBorder) panelTbfMix.getBorder()).setTitle(tbfTitle);
       ((TitledBorder) panelTtrMix.getBorder()).setTitle(ttrTitle);

       // The same title string is passed to each inner panel as well as being set on the sub-panel
       // border.
       panelTtrMix.add(new POSDistContainerPanel(ttrTitle, model.getContainer(POSVar.TTR, type), 0));
       panelTbfMix.add(new POSDistContainerPanel(tbfTitle, model.getContainer(POSVar.TBF, type), 0));
    }

    private void initComponents() {
        panelTbfMix = new JPanel();
        panelTtrMix = new JPanel();

        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        // The "<>" title is a placeholder that the constructor replaces once the type is known.
        panelTbfMix.setBorder(BorderFactory.createTitledBorder("<>"));
        panelTbfMix.setLayout(new BoxLayout(panelTbfMix, BoxLayout.X_AXIS));
        add(panelTbfMix);

        panelTtrMix.setBorder(BorderFactory.createTitledBorder("<>"));
        // LINE_AXIS lays out along the component orientation, which matches X_AXIS for
        // left-to-right layouts.
        panelTtrMix.setLayout(new BoxLayout(panelTtrMix, BoxLayout.LINE_AXIS));
        add(panelTtrMix);
    }
    
    private JPanel panelTbfMix;
    private JPanel panelTtrMix;
}
