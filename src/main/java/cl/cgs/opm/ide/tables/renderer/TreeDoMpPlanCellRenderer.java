package cl.cgs.opm.ide.tables.renderer;

import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.rmes.ide.treeTableRefactor.component.TTNodeCellInput;
import cl.cgs.rmes.ide.treeTableRefactor.component.TTNodeCellPanel;
import cl.cgs.rmes.ide.treeTableRefactor.component.TreeTableIconFactory;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.AbstractCellEditor;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * Tree cell of the OPM assignment dialogs: the subsystem node, with a check box when checkable,
 * and on the right the marks "DO" and "MP" for the systems that already have an operational or a
 * preventive plan.
 */
public class TreeDoMpPlanCellRenderer extends AbstractCellEditor implements TableCellRenderer {

    private final boolean checkable;
    private final TTNodeCellPanel cellPanel;
    /**
     * The labels are created once and reused. Their visibility is set on every call, so a mark
     * never carries over from another row.
     */
    private final JLabel doLabel = createLabel("DO", new Color(0, 128, 0));
    private final JLabel mpLabel = createLabel("MP", new Color(0, 0, 192));

    /**
     * @param checkable whether the node shows the check box used to select systems.
     */
    public TreeDoMpPlanCellRenderer(boolean checkable) {
        this.checkable = checkable;
        this.cellPanel = new TTNodeCellPanel(new TreeTableIconFactory());
    }

    /**
     * These labels stay non-opaque, so the marks panel colour shows through them.
     */
    private static JLabel createLabel(String text, Color foreground) {
        JLabel label = new JLabel(text);
        label.setHorizontalAlignment(SwingConstants.CENTER);
        label.setForeground(foreground);
        return label;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        // The tree column of these tables holds OPM systems.
        OPMSystem sys = (OPMSystem) value;
        TTNodeCellInput input = new TTNodeCellInput(table, sys.getAsSubsystem(), isSelected,
                hasFocus, row, this, checkable);
        cellPanel.init(input);
        JPanel panel = cellPanel.getPanel();
        JPanel main = new JPanel(new BorderLayout());
        main.setBackground(panel.getBackground());

        Color color = TableUtilities.getColor(table, row, column, isSelected, hasFocus);
        // A new marks panel is made on each call, right-aligned, with a 4 px gap between marks and
        // no vertical gap. Adding the shared labels takes them out of the previous cell's panel.
        JPanel marks = new JPanel(new FlowLayout(FlowLayout.RIGHT, 4, 0));
        marks.setBackground(color);
        // FlowLayout skips hidden components, so a lone MP mark sits at the right edge.
        doLabel.setVisible(sys.hasDoPlan());
        mpLabel.setVisible(sys.hasMpPlan());
        marks.add(doLabel);
        marks.add(mpLabel);
        main.add(marks, BorderLayout.EAST);
        main.add(panel, BorderLayout.WEST);
        return main;
    }

    @Override
    public Object getCellEditorValue() {
        // The value reported for the editor role is always false.
        return false;
    }
}
