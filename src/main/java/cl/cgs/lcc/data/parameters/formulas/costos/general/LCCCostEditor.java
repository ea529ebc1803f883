/*
 * Table cell editor that shows an LCCCost as a two-decimal label and hands the real editing to an
 * LCCCostSetter dialog. Each edit call binds the setter to the table's model and to the subsystem
 * from setSs, then renders the cost. Releasing the mouse on the label opens the setter, and
 * getValue returns whatever the setter reports.
 */
package cl.cgs.lcc.data.parameters.formulas.costos.general;

import cl.cgs.lcc.data.parameters.config.LCCParameters;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.components.rmestable.RmesTableModel;
import cl.cgs.rmes.utilities.components.rmestable.editor.RmesCellEditor;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JLabel;
import javax.swing.JTable;

public abstract class LCCCostEditor implements RmesCellEditor, MouseListener {

    private LCCCostSetter setter;
    /**
     * Passed to the setter on every edit; it stays null until setSs is called.
     */
    private Subsystem ss;
    private RmesTableModel model;
    private JLabel label;
    private final LCCParameters parameters;

    public LCCCostEditor(LCCCostSetter setter, LCCParameters parameters) {
        this.setter = setter;
        label = new JLabel();
        // Clicks on the rendered label are the only way the setter dialog opens.
        label.addMouseListener(this);
        this.parameters = parameters;
    }

    @Override
    public Object getValue() {
        return setter.getSetterValue();
    }

    @Override
    public RmesCellEditor set(String key, Object value) {
        return this;
    }

    @Override
    public Component getComponent() {
        return label;
    }

    @Override
    public RmesCellEditor edit(JTable table, Object sourceValue, boolean selected) {
        // The table model must be an RmesTableModel and sourceValue an LCCCost, or these casts
        // throw ClassCastException.
        model = (RmesTableModel) table.getModel();
        LCCCost cost = (LCCCost) sourceValue;
        setter.setEditor(model);
        setter.setSubsystem(ss);
        label.setText(RmesNumberFormat.format(2, cost.getCost()));
        return this;
    }

    public void setSs(Subsystem ss) {
        this.ss = ss;
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        // Only a release opens the setter; the other mouse events do nothing.
        setter.showMe();
    }

    @Override
    public void mouseClicked(MouseEvent e) {
    }

    @Override
    public void mousePressed(MouseEvent e) {
    }

    @Override
    public void mouseEntered(MouseEvent e) {
    }

    @Override
    public void mouseExited(MouseEvent e) {
    }
}
