/*
 * Builds the visual for one tree-table row in a single reusable, horizontally laid out JPanel: one
 * indentation label per tree level, a connector line for equipment nodes, the tree-icon check box,
 * an optional check box and the name label. Each init call clears the panel and rebuilds it from a
 * TTNodeCellInput. It reads level, last-child, expanded and checked state from the table's
 * ATTModel, then paints every child with the row's color.
 */
package cl.cgs.rmes.ide.treeTableRefactor.component;

import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;
import cl.cgs.rmes.ide.treeTableRefactor.model.ATTModel;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTData;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Component para cada celda de la tabla.
 */
public class TTNodeCellPanel {

    /**
     * The icons are loaded once, when the class loads, from this classpath folder.
     */
    private static final String path = "/icons/treeTableIcons/";
    private static final ImageIcon enabled = new ImageIcon(
            TTNodeCellPanel.class.getResource(path + "enabled.gif"));
    private static final ImageIcon lineSerial = new ImageIcon(
            TTNodeCellPanel.class.getResource(path + "lineSerial.gif"));
    private static final ImageIcon lineLastSerial = new ImageIcon(
            TTNodeCellPanel.class.getResource(path + "lineLastSerial.gif"));
    private static final ImageIcon blank = new ImageIcon(
            TTNodeCellPanel.class.getResource(path + "blank.gif"));
    private static final ImageIcon verticalLine = new ImageIcon(
            TTNodeCellPanel.class.getResource(path + "verticalLine.gif"));

    public static final String NAME_CHECK_TREE = "name_check_tree";
    public static final String NAME_CHECK_SS = "name_check_ss";

    protected JPanel panel;

    private final JCheckBox iconTree;
    private final JLabel labelName;
    private final JCheckBox checkName;

    private ITreeTableIconFactory iconFactory;

    private TTNodeCellInput input;
    private ATTModel treeModel;
    private IMesNode node;

    /**
     * Creates the three fixed components once; only the indentation and connector labels are
     * created anew on each init.
     */
    public TTNodeCellPanel(ITreeTableIconFactory iconFactory) {
        this.iconFactory = iconFactory;
        this.iconTree = new JCheckBox();
        this.iconTree.setName(NAME_CHECK_TREE);
        this.iconTree.setOpaque(true);

        this.labelName = new JLabel();
        this.labelName.setName("label_ss");
        this.labelName.setOpaque(true);
        this.labelName.setMinimumSize(new Dimension(0, 0));
        this.labelName.setMaximumSize(new Dimension(2000, 20));

        this.checkName = new JCheckBox();
        this.checkName.setName(NAME_CHECK_SS);
        this.checkName.setOpaque(true);
        this.checkName.setMinimumSize(new Dimension(0, 0));
        this.checkName.setMaximumSize(new Dimension(20, 20));

        this.panel = new JPanel();
        this.panel.setOpaque(true);
        this.panel.setLayout(new BoxLayout(this.panel, BoxLayout.X_AXIS));

    }

    /**
     * Order matters: input, model and node must be set before initComponent reads them, and
     * removeAll must come first because the fixed components are added again on every call.
     */
    public void init(TTNodeCellInput input) {
        this.input = input;

        // The table's model must be an ATTModel, or this cast fails.
        this.treeModel = (ATTModel) input.getTable().getModel();

        this.node = input.getNode();
        this.panel.removeAll();
        this.initComponent();

        this.labelName.setText(input.getNodeFormatter().format(this.node));

        // The color is computed for column 0 of the row and then applied recursively, so all child
        // labels share it.
        Color color = TableUtilities.getColor(input.getTable(), input.getRow(), 0,
                input.isSelected(), input.isFocus());
        this.setBackground(this.panel, color);

        this.panel.updateUI();
    }

    private void initComponent() {

        TTData data = this.treeModel.getTTData(this.node);
        int level = data.getLevel();
        if (level != 0) {
            // One label per level: a level-3 node gets labels at indices 0, 1 and 2, each blank or
            // a vertical line as getSpaceIcon decides.
            JLabel[] space = new JLabel[level];

            for (int i = 0; i < level; i++) {
                space[i] = new JLabel();
                space[i].setName("Label_espacion_" + i);
                space[i].setOpaque(true);
                space[i].setIcon(this.getSpaceIcon(this.node, i));
                this.panel.add(space[i]);
            }
        }

        this.updateIcon();
        this.panel.add(this.iconTree);

        // Checkable rows show the model's checked state in the second check box, ahead of the
        // name.
        if (this.input.isChequeable()) {
            this.checkName.setSelected(data.isChecked());
            this.setFont(this.checkName);
            this.panel.add(this.checkName);
        }
        this.labelName.setText(this.input.getNodeFormatter().format(this.node));
        this.setFont(this.labelName);
        this.labelName.setVisible(true);
        this.panel.add(this.labelName);
    }

    private void updateIcon() {

        // Equipment nodes get an extra connector label before a fixed tree icon; other node types
        // get a factory-built icon reflecting position and expansion.
        if (this.node.getMesNodeType().equals(MesNodeType.EQUIPMENT)) {
            JLabel line = new JLabel();
            line.setOpaque(true);
            line.setIcon(this.getLineIcon(this.node));
            this.panel.add(line);
            this.iconTree.setIcon(enabled);
        } else {
            this.iconTree.setIcon(this.getSubsystemIcon(this.node));
        }

    }

    /**
     * Index 0 is always blank. For other indices it looks up the model's getParent(node, level)
     * result: a last child gives blank, otherwise a vertical line; a null result also gives a
     * vertical line.
     */
    private ImageIcon getSpaceIcon(IMesNode node, int level) {

        IMesNode parent = this.treeModel.getParent(node, level);

        if (level == 0 || (parent != null && this.treeModel.getTTData(parent).isLastChild())) {
            return blank;
        } else {
            return verticalLine;
        }
    }

    /**
     * Last children get the closing connector, others the continuing one.
     */
    private ImageIcon getLineIcon(IMesNode node) {
        if (this.treeModel.getTTData(node).isLastChild()) {
            return lineLastSerial;
        } else {
            return lineSerial;
        }
    }

    /**
     * Creates a new icon from the factory on every call and sets its position, expansion, node
     * type and node.
     */
    private Icon getSubsystemIcon(IMesNode node) {

        TTData data = this.treeModel.getTTData(node);

        int position = this.getPosition(node);
        boolean open = data.isExpanded();
        MesNodeType type = node.getMesNodeType();

        ITreeTableIcon tticon = this.iconFactory.createIcon();

        tticon.setPosition(position);
        tticon.setOpen(open);
        tticon.setType(type);
        tticon.setNode(node);
        return tticon;
    }

    /**
     * Returns 0 for a root, 2 for a last child and 1 otherwise; the root test runs first, so a
     * root reports 0 even if its data marks it last child.
     */
    private int getPosition(IMesNode node) {
        TTData data = this.treeModel.getTTData(node);

        int position = -1;
        if (node.isRoot() == true) {
            position = 0;
        } else if (data.isLastChild()) {
            position = 2;
        } else {
            position = 1;
        }
        return position;
    }

    /**
     * Walks the component tree depth-first, so nested children receive the panel's color too.
     */
    protected void setBackground(Component c, Color color) {
        c.setBackground(color);

        if (c instanceof Container) {
            Container container = (Container) c;
            int n = container.getComponentCount();

            for (int i = 0; i < n; i++) {
                Component component = container.getComponent(i);
                this.setBackground(component, color);
            }
        }

    }

    /**
     * Replaces the component's font with its plain-style variant in both branches.
     */
    protected void setFont(Component component) {

        if (!this.input.isChequeable()) {
            Font font = component.getFont();
            Font myFont = font.deriveFont(Font.PLAIN);
            component.setFont(myFont);
        } else {

            Font font = component.getFont();
            Font myFont = font.deriveFont(Font.PLAIN);
            component.setFont(myFont);

        }
    }

    /**
     * @return the panel
     */
    public JPanel getPanel() {
        return this.panel;
    }

    public JLabel getLabelName() {
        return labelName;
    }

}
