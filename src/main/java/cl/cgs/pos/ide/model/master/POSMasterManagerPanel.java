/*
 * Two-pane editor for the masters of a POSMasterManager: a list of masters on the left, and on the
 * right tabs with the selected master's simulation panel and its equipment list. Both JLists use
 * read-through models that query the manager on every call and register no data listeners, so the
 * panel repaints them with updateUI after each change. The selected field holds the index of the
 * master whose details are shown; mouse clicks set it, and the observer callbacks reset it when
 * the manager adds or removes a master. Equipment drops go through the manager so its equipment
 * map stays in step.
 */
package cl.cgs.pos.ide.model.master;

import cl.cgs.pos.core.main.POSEquipment;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.main.POSWsTabSimulationModelPanel;
import cl.cgs.pos.ide.model.detention.POSDetentionsDialog;
import cl.cgs.pos.utilities.POSKey;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.util.Arrays;
import java.util.List;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListModel;
import javax.swing.event.ListDataListener;

@SuppressWarnings({"serial", "rawtypes"})
public class POSMasterManagerPanel extends JPanel implements IPOSMasterManagerObserver
{
    private Window parent;
    private POSMasterManager manager;

    // Index into the manager's master list of the master shown on the right; -1 means none is
    // shown.
    private int selected;
            
    /** Creates new form POSMasterManagerPanel */
    public POSMasterManagerPanel(Window parent, POSMasterManager manager)
    {
        this.parent = parent;
        this.manager = manager;
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources()
    {
        // Tab indexes 0 and 1 follow the order in which initComponents adds the tabs.
        tabbedMaster.setTitleAt(0, POSKey.Distribuciones);
        tabbedMaster.setTitleAt(1, POSKey.Equipos);
        buttonAdd.setText(POSKey.Agregar);
        buttonRemove.setText(POSKey.Quitar);
    }

    private void initValues()
    {
        // Start on the first master if there is one.
        selected = manager.count() > 0 ? 0 : -1;
        
        // Replaces the placeholder model from initComponents; because the listener methods do
        // nothing, the JList is never told about changes, which is why updates are followed by
        // updateUI calls.
        listMasters.setModel
        (
            new ListModel()
            {
                @Override
                public int getSize()
                {
                    return manager.count();
                }

                @Override
                public Object getElementAt(int index)
                {
                    return manager.get(index);
                }

                @Override
                public void addListDataListener(ListDataListener l) {}

                @Override
                public void removeListDataListener(ListDataListener l) {}
            }
        );
        listEquipments.setModel
        (
            new ListModel()
            {
                @Override
                public int getSize()
                {
                    // Shows the equipment of the master at selected; -1 gives an empty list.
                    if(selected != -1)
                    {
                        POSMaster master = manager.get(selected);
                        return master.count();
                    }
                    else
                        return 0;
                }

                @Override
                public Object getElementAt(int index)
                {
                    if(selected != -1)
                    {
                        POSMaster master = manager.get(selected);
                        return master.get(index);
                    }
                    else
                        return null;
                }

                @Override
                public void addListDataListener(ListDataListener l) {}

                @Override
                public void removeListDataListener(ListDataListener l) {}
            }
        );
        
        listMasters.addMouseListener(new POSMasterListMouseListener(parent, this));
        listMasters.addKeyListener(new POSMasterListKeyListener(parent, this));
        
        // Clicking updates selected from the JList selection, which is -1 when nothing is
        // selected, and rebuilds the right side.
        listMasters.addMouseListener
        (
            new MouseAdapter()
            {
                public void mouseClicked(java.awt.event.MouseEvent e)
                {
                    selected = listMasters.getSelectedIndex();
                    updateForSelection();
                };                
            }
        );
        
        // setAction replaces each button's text with the action's name, so the + and - labels are
        // set again afterwards.
        buttonAdd.setAction(new POSMasterAddAction(parent));
        buttonRemove.setAction(new POSMasterRemoveAction(parent, this));

        buttonAdd.setText("+");
        buttonRemove.setText("-");
        
        updateForSelection();
    }
    
    // Rebuilds the distributions tab with a fresh POSWsTabSimulationModelPanel for the selected
    // master, or leaves it empty; an index past the end gives a null master and an empty tab.
    // updateUI on both panes forces a repaint because the list models send no change events.
    private void updateForSelection()
    {
        if(selected != -1)
        {
            panelMasterDistributions.removeAll();
            
            POSMaster master = manager.get(selected);
            
            if(master != null)
            {
                panelMasterDistributions.add
                (
                    new POSWsTabSimulationModelPanel(master)
                );
            }
        }
        else
        {
            panelMasterDistributions.removeAll();
        }
        panelMasterDistributions.updateUI();
        listEquipments.updateUI();
    }
    
    @Override
    public void updateForAdd(POSMaster master)
    {
        // A newly added master becomes the selection and is shown at once.
        int index = manager.indexOf(master);
        selected = index;
        listMasters.setSelectedIndex(index);
        listMasters.updateUI();
        updateForSelection();
    }

    @Override
    public void updateForRemove(POSMaster master, int index)
    {
        // Runs after the manager has removed the master, so count() is already the new size.
        int last = manager.count() -1;
        
        int prevIndex = selected - 1;
        int nextIndex = prevIndex + 1;

        if(prevIndex != -1)
        {
            selected = prevIndex;
        }
        else if(nextIndex <= last)
        {
            selected = prevIndex;
        }
        else
        {
            selected = prevIndex;
        }
        
        // For example, with selected at 2 the selection moves to 1; with selected at 0 it becomes
        // -1 and updateForSelection clears the right side.
        listMasters.setSelectedIndex(selected);
        listMasters.updateUI();
        updateForSelection();
    }

    @Override
    public void updateForUpdate(POSMaster master)
    {
        // A rename changes only the text the master list shows.
        listMasters.updateUI();
    }

    @Override
    public void updateForLink(POSMaster master)
    {
        // Linking changes only the equipment list of a master, so only that list is repainted.
        listEquipments.updateUI();
    }

    public JList getMasterList()
    {
        return listMasters;
    }

    private void initComponents()
    {

        splitMasters = new javax.swing.JSplitPane();
        panelMasters = new javax.swing.JPanel();
        scrollMasters = new javax.swing.JScrollPane();
        listMasters = new javax.swing.JList();
        panelButtons = new javax.swing.JPanel();
        buttonLoad = new javax.swing.JButton();
        buttonAdd = new javax.swing.JButton();
        buttonRemove = new javax.swing.JButton();
        tabbedMaster = new javax.swing.JTabbedPane();
        panelMasterDistributions = new javax.swing.JPanel();
        panelEquipmentsMaster = new javax.swing.JPanel();
        panelContainer = new javax.swing.JPanel();
        scrollEquipments = new javax.swing.JScrollPane();
        listEquipments = new javax.swing.JList();
        panelButtonsEquip = new javax.swing.JPanel();
        buttonDrop = new javax.swing.JButton();

        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.LINE_AXIS));

        splitMasters.setDividerLocation(200);

        panelMasters.setLayout(new java.awt.BorderLayout());

        // Placeholder model from the form layout; initValues replaces it.
        listMasters.setModel(new javax.swing.AbstractListModel() {
            String[] strings = { "Item 1", "Item 2", "Item 3", "Item 4", "Item 5" };
            public int getSize() { return strings.length; }
            public Object getElementAt(int i) { return strings[i]; }
        });
        scrollMasters.setViewportView(listMasters);

        panelMasters.add(scrollMasters, java.awt.BorderLayout.CENTER);

        panelButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        // Opens the detentions dialog for the selected master; see buttonLoadActionPerformed.
        buttonLoad.setText("c");
        buttonLoad.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonLoadActionPerformed(evt);
            }
        });
        panelButtons.add(buttonLoad);

        buttonAdd.setText("+");
        buttonAdd.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonAddActionPerformed(evt);
            }
        });
        panelButtons.add(buttonAdd);

        buttonRemove.setText("-");
        buttonRemove.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonRemoveActionPerformed(evt);
            }
        });
        panelButtons.add(buttonRemove);

        panelMasters.add(panelButtons, java.awt.BorderLayout.SOUTH);

        splitMasters.setLeftComponent(panelMasters);

        panelMasterDistributions.setLayout(new javax.swing.BoxLayout(panelMasterDistributions, javax.swing.BoxLayout.LINE_AXIS));
        tabbedMaster.addTab("<Distribuciones>", panelMasterDistributions);

        panelEquipmentsMaster.setPreferredSize(new java.awt.Dimension(600, 500));
        panelEquipmentsMaster.setLayout(new javax.swing.BoxLayout(panelEquipmentsMaster, javax.swing.BoxLayout.LINE_AXIS));

        panelContainer.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        panelContainer.setLayout(new java.awt.BorderLayout());

        // Placeholder model from the form layout; initValues replaces it.
        listEquipments.setModel(new javax.swing.AbstractListModel() {
            String[] strings = { "Item 1", "Item 2", "Item 3", "Item 4", "Item 5" };
            public int getSize() { return strings.length; }
            public Object getElementAt(int i) { return strings[i]; }
        });
        scrollEquipments.setViewportView(listEquipments);

        panelContainer.add(scrollEquipments, java.awt.BorderLayout.CENTER);

        buttonDrop.setText("-");
        buttonDrop.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonDropActionPerformed(evt);
            }
        });
        panelButtonsEquip.add(buttonDrop);

        panelContainer.add(panelButtonsEquip, java.awt.BorderLayout.EAST);

        panelEquipmentsMaster.add(panelContainer);

        tabbedMaster.addTab("<Equipos>", panelEquipmentsMaster);

        splitMasters.setRightComponent(tabbedMaster);

        add(splitMasters);
    }

    private void buttonDropActionPerformed(java.awt.event.ActionEvent evt)
    {
        // Uses the selected field, the master whose equipment the list displays.
        int masterIndex = selected;
        if(masterIndex != -1)
        {
            POSMaster master = manager.get(masterIndex);
            List<POSTreeNode> equipmentList = master.getEquipmentList();
            
            // Sorted so the first entry is the lowest index, which is the only one range-checked
            // before removal.
            int[] selectedIndexs = listEquipments.getSelectedIndices();
            if(selectedIndexs != null && selectedIndexs.length > 0)
            {
                Arrays.sort(selectedIndexs);
                int removeIndex = selectedIndexs[0];
                
                if(removeIndex >= 0 && removeIndex <= equipmentList.size() -1)
                {
                    // Highest index first so earlier removals don't shift the rest
                    for(int i=selectedIndexs.length-1 ; i>=0 ; i--)
                    {
                        POSTreeNode removeNode = equipmentList.get(selectedIndexs[i]);
                        POSEquipment removeEq = (POSEquipment) removeNode;
                        // Going through the manager also drops the equipment from eqToMaster; no
                        // observer is notified, so the list is repainted here.
                        manager.removeEquipmentFromMaster(master, removeEq);
                    }
                    listEquipments.updateUI();
                }        
            }
        }
    }

    private void buttonAddActionPerformed(java.awt.event.ActionEvent evt)
    {
    }

    private void buttonRemoveActionPerformed(java.awt.event.ActionEvent evt)
    {
    }

    private javax.swing.JButton buttonAdd;
    private javax.swing.JButton buttonDrop;
    private javax.swing.JButton buttonLoad;
    private javax.swing.JButton buttonRemove;
    private javax.swing.JList listEquipments;
    private javax.swing.JList listMasters;
    private javax.swing.JPanel panelButtons;
    private javax.swing.JPanel panelButtonsEquip;
    private javax.swing.JPanel panelContainer;
    private javax.swing.JPanel panelEquipmentsMaster;
    private javax.swing.JPanel panelMasterDistributions;
    private javax.swing.JPanel panelMasters;
    private javax.swing.JScrollPane scrollEquipments;
    private javax.swing.JScrollPane scrollMasters;
    private javax.swing.JSplitPane splitMasters;
    private javax.swing.JTabbedPane tabbedMaster;
    
    private void buttonLoadActionPerformed(ActionEvent evt)
    {
        // Nothing happens without a selected master.
        if(selected != -1)
        {
            POSMaster master = manager.get(selected);
            POSDetentionsDialog dialog = new POSDetentionsDialog(parent, master);
            dialog.showMe();
            // The right side is rebuilt after showMe returns, so a fresh simulation panel is built
            // for the master.
            updateForSelection();
        }
    }
}
