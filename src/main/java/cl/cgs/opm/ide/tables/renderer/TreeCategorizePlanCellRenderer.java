package cl.cgs.opm.ide.tables.renderer;

import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.rmes.ide.treeTableRefactor.component.TTNodeCellInput;
import cl.cgs.rmes.ide.treeTableRefactor.component.TTNodeCellPanel;
import cl.cgs.rmes.ide.treeTableRefactor.component.TreeTableIconFactory;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.net.URL;

import javax.swing.AbstractCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * Tree cell of the OPM planning dialogs: the subsystem node, with a check box when checkable,
 * and on the right the mark of the system's category, p, s or t for principal, secondary or
 * tertiary. When an icon image is not on the classpath the letter is shown instead.
 */
public class TreeCategorizePlanCellRenderer extends AbstractCellEditor implements TableCellRenderer {

    /**
     * The leading slash makes getResource look from the classpath root, not from this class's
     * package.
     */
    private static final String ICONS = "/cl/cgs/opm/ide/tables/renderer/icons/";

    /**
     * The three labels are built once and shared by every cell. Adding one to a new panel moves it
     * out of the panel of the previous cell, and each render changes only its background.
     */
    private final JLabel principalLabel = createLabel("p");
    private final JLabel secundarioLabel = createLabel("s");
    private final JLabel terciarioLabel = createLabel("t");
    private final boolean checkable;
    private final TTNodeCellPanel cellPanel;

    /**
     * @param checkable whether the node shows the check box used to select systems.
     */
    public TreeCategorizePlanCellRenderer(boolean checkable) {
        this.checkable = checkable;
        // One node panel serves every cell, and init overwrites its state on each call.
        this.cellPanel = new TTNodeCellPanel(new TreeTableIconFactory());
    }

    /**
     * A centred label with the icon named after the letter, or with the upper-case letter when the
     * image is missing.
     */
    static JLabel createLabel(String letter) {
        // The file name is the letter plus .png, so "p" looks up icons/p.png.
        URL url = TreeCategorizePlanCellRenderer.class.getResource(ICONS + letter + ".png");
        JLabel label = url != null ? new JLabel(new ImageIcon(url)) : new JLabel(letter.toUpperCase());
        label.setHorizontalAlignment(SwingConstants.CENTER);
        label.setOpaque(true);
        return label;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        // The tree column of these tables holds OPM systems.
        OPMSystem sys = (OPMSystem) value;
        // A null value throws here, because sys is dereferenced.
        TTNodeCellInput input = new TTNodeCellInput(table, sys.getAsSubsystem(), isSelected,
                hasFocus, row, this, checkable);
        cellPanel.init(input);
        JPanel panel = cellPanel.getPanel();
        JPanel main = new JPanel(new BorderLayout());
        main.setBackground(panel.getBackground());

        JLabel mark;
        // Any type that is neither principal nor secondary gets the tertiary mark.
        if (sys.getSystemType().isPrincipal()) {
            mark = principalLabel;
        } else if (sys.getSystemType().isSecundario()) {
            mark = secundarioLabel;
        } else {
            mark = terciarioLabel;
        }
        // The mark takes the table colour for this row and state, while main takes the node
        // panel's background.
        Color color = TableUtilities.getColor(table, row, column, isSelected, hasFocus);
        mark.setBackground(color);
        main.add(mark, BorderLayout.EAST);
        main.add(panel, BorderLayout.WEST);
        return main;
    }

    @Override
    public Object getCellEditorValue() {
        // The renderer passes itself as the editor to TTNodeCellInput. The value it reports is
        // always false.
        return false;
    }
}
