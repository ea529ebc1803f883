/*
 * Lays out an equipment data panel with a tree of subsystems on the west, a cost table in the
 * centre and a bottom bar holding a name field and two buttons. The tree and the table are both
 * built from the same LCCCostTableModel, the tree from the model's original root. All three update
 * methods forward to the table only. The constructor must call initComponents first, because it
 * creates the containers that the tree and table are then added to.
 */
package cl.cgs.lcc.gui.main.equipment;

import cl.cgs.lcc.data.table.list.model.base.LCCPanelUpdater;
import cl.cgs.lcc.data.table.list.model.cost.LCCCostTable;
import cl.cgs.lcc.data.table.list.model.cost.LCCCostTableModel;
import cl.cgs.lcc.gui.panel.table.ListPanelTable;
import cl.cgs.lcc.gui.panel.tree.LCCTTPanel;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;


public class MainEquipmentDataPanel extends JPanel implements LCCPanelUpdater {

    private final LCCTTPanel lccTree;
    private final ListPanelTable panelTable;

    private JPanel bottomPanel;
    private JPanel centerPanel;
    private JButton closeButton;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JLabel nameLabel;
    private JTextField nameText;
    private JButton propagateButton;
    private JPanel treePanel;

    public MainEquipmentDataPanel(LCCCostTableModel model) {
        initComponents();
        // The tree panel gets a reference to this panel along with a tree-table object rooted at
        // the model's original root.
        lccTree = new LCCTTPanel(this, new TTObject(new TTSsModel(model.getOriginalRoot()), false));
        treePanel.add(lccTree);
        panelTable = new ListPanelTable(model, new LCCCostTable(model));

        centerPanel.add(panelTable);

        // Runs last so that the translated texts replace the placeholder texts set in
        // initComponents.
        i18n();
    }

    private void initComponents() {

        centerPanel = new JPanel();
        treePanel = new JPanel();
        bottomPanel = new JPanel();
        jPanel1 = new JPanel();
        nameLabel = new JLabel();
        nameText = new JTextField();
        jPanel2 = new JPanel();
        propagateButton = new JButton();
        closeButton = new JButton();

        setLayout(new BorderLayout());

        centerPanel.setLayout(new BorderLayout());
        add(centerPanel, BorderLayout.CENTER);
        // Fixes the tree column's preferred size at 300 by 200 pixels; BorderLayout uses its width
        // for the west side.
        treePanel.setPreferredSize(new Dimension(300, 200));

        treePanel.setLayout(new BorderLayout());
        add(treePanel, BorderLayout.WEST);

        bottomPanel.setLayout(new BorderLayout());

        jPanel1.setLayout(new FlowLayout(FlowLayout.LEFT));

        nameLabel.setText("jLabel1");
        jPanel1.add(nameLabel);

        nameText.setText("jTextField1");
        nameText.setPreferredSize(new Dimension(200, 20));
        jPanel1.add(nameText);

        // The name label and field sit left-aligned on the west of the bottom bar, and the two
        // buttons sit right-aligned on its east side.
        bottomPanel.add(jPanel1, BorderLayout.WEST);

        jPanel2.setLayout(new FlowLayout(FlowLayout.RIGHT));

        propagateButton.setText("jButton1");
        jPanel2.add(propagateButton);

        closeButton.setText("jButton1");
        jPanel2.add(closeButton);

        bottomPanel.add(jPanel2, BorderLayout.EAST);

        add(bottomPanel, BorderLayout.PAGE_END);

    }

    /**
     * Hands the new root to the table; the tree panel is not rebuilt from it.
     */
    @Override
    public void update(Subsystem newRoot) {
        panelTable.update(newRoot);
    }

    @Override
    public void update() {
        panelTable.update();
    }

    @Override
    public void update(List<Subsystem> list) {
        panelTable.update(list);
    }
    
    private void i18n(){
        
        nameLabel.setText(Keys.get("Nombre_escenario"));
        // Clears the placeholder so the scenario name field starts empty.
        nameText.setText("");
        propagateButton.setText(Keys.get("Propagar"));
        // The close caption is read from a Keys constant instead of a Keys.get lookup like the
        // other two texts.
        closeButton.setText(Keys.Cerrar);
    }
}
