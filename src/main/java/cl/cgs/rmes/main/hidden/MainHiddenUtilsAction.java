/*
 * Hidden utilities menu: a Swing action that shows a modal list of diagnostic, CSV and test
 * actions and runs the one chosen once the dialog closes. Each constructor fills the fixed actions
 * array for its kind of context and then calls initList, which wraps the array in a JList model,
 * renders each entry by its Name value and runs the selected entry on Enter. Every actionPerformed
 * call builds a fresh dialog around that same list. The ok flag, set by OK or a double-click,
 * decides whether the selected action runs after setVisible returns.
 */
package cl.cgs.rmes.main.hidden;

import cl.cgs.rmes.actions.ExportToCsvAction;
import cl.cgs.rmes.actions.ImportFromCsvAction;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.context.ModuleContext;
import cl.cgs.rmes.ide.main.MainForm;
import cl.cgs.rmes.ide.main.MainFrame;
import cl.cgs.rmes.ide.main.MainFrameOpenActionHelper;
import cl.cgs.rmes.ide.main.WorkspaceForm;
import cl.cgs.rmes.main.MainSystem;
import cl.cgs.rmes.storage.StorageManagerUtils;
import cl.cgs.rmes.storage.StorageOpenActionHelper;
import cl.cgs.rmes.utilities.ASimpleListModel;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

public class MainHiddenUtilsAction extends AbstractAction {

    /**
     * Separator row shown as a dashed line; its actionPerformed does nothing, so Enter or OK on it
     * has no effect, and a double-click on it leaves the dialog open.
     */
    private class EmptyAction extends AbstractAction {
        
        public EmptyAction() {
            putValue("Name", "---------------------------");
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // nothing here
        }
    }
    
    /**
     * Fixed after construction; the list model reads this array on every call, so its order is the
     * display order.
     */
    private AbstractAction[] actions;
    private JList list;
    /**
     * Written by the dialog's listeners and read once the modal dialog has returned; reset at the
     * start of each actionPerformed so an earlier choice is not reused.
     */
    private boolean ok = false;


    /**
     * Full variant, chosen for a MainSystem argument as the more specific overload: adds console,
     * memory and CSV import entries. The import action gets a storage-open helper and a main-frame
     * helper as property-change listeners; the cast to MainFrame throws ClassCastException if mf
     * is some other MainForm.
     */
    public MainHiddenUtilsAction(MainForm mf, MainSystem context) {
        ImportFromCsvAction importFromCsvAction = new ImportFromCsvAction(mf, context);
        importFromCsvAction.addPropertyChangeListener(new StorageOpenActionHelper(mf, 
                context.getWorkspaceFormManager(), context.getStorageManager()));
        importFromCsvAction.addPropertyChangeListener(new MainFrameOpenActionHelper((MainFrame) mf, context));
        actions = new AbstractAction[] {
                new MainHiddenConsoleAction(mf, context),
                new MainHiddenMemoryAction(mf, context),
                new EmptyAction(),
                new ExportToCsvAction(mf, context),
                importFromCsvAction,
                new EmptyAction(),
                new MainHiddenHistoricAction(mf, context),
                new MainHiddenImpactReportAction(mf, context),
                new SysInfoAction(mf, context),
                new MemTestAction(mf, context),
                new ServerAutomaticRepositoryImport(mf, context)
        };
        initList();
    }
    
    /**
     * Reduced variant for any other ModuleContext: export, the debug reports and the tests,
     * without console, memory or CSV import entries.
     */
    public MainHiddenUtilsAction(MainForm mf, ModuleContext context) {
        actions = new AbstractAction[] {
                new ExportToCsvAction(mf, context),
                new EmptyAction(),
                new MainHiddenHistoricAction(mf, context),
                new MainHiddenImpactReportAction(mf, context),
                new SysInfoAction(mf, context),
                new MemTestAction(mf, context),
                new ServerAutomaticRepositoryImport(mf, context)
        };
        initList();
    }
    
    /**
     * Must run after actions is assigned, since the anonymous model reads that field for its size
     * and its elements.
     */
    private void initList() {
        list = new JList(new ASimpleListModel() {

            public int getSize() {
                return actions.length;
            }

            public Object getElementAt(int index) {
                return actions[index];
            }
        });
        list.setCellRenderer(new DefaultListCellRenderer() {

            // Labels each row with the action's Name value instead of its toString; the getValue
            // overrides in these actions supply those names, and non-action values get an empty
            // label.
            public Component getListCellRendererComponent(JList list, Object value,
                    int index, boolean isSelected, boolean cellHasFocus) {
                JLabel label = (JLabel) super.getListCellRendererComponent(list,
                        value, index, isSelected, cellHasFocus);
                String str = "";
                if (value != null && value instanceof AbstractAction) {
                    AbstractAction action = (AbstractAction) value;
                    str = (String) action.getValue("Name");
                }
                label.setText(str);
                return label;
            }
        });
        // Enter runs the selected action at once with a null event while the dialog is still open,
        // unlike OK, which runs it only after the dialog is disposed.
        list.addKeyListener(new KeyAdapter() {

            public void keyReleased(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    AbstractAction action = (AbstractAction) list
                            .getSelectedValue();
                    if (action != null) {
                        action.actionPerformed(null);
                    }
                }
            }
        });
    }

    /**
     * Blocks at setVisible until OK, Cancel, a double-click or the window's close button disposes
     * the dialog; closing from the title bar leaves ok false, so nothing runs. The list keeps its
     * selection between calls, so a reopened menu starts on the last choice.
     */
    public void actionPerformed(ActionEvent e) {
    	ok = false;
        final JButton buttonOk = new JButton(Keys.Aceptar);
        final JButton buttonClose = new JButton(Keys.Cancelar);
        // Null owner: the dialog has no parent and, being APPLICATION_MODAL, blocks input to every
        // other window of the application while open.
        final JDialog dialog = new JDialog(null, "Utilidades",
                Dialog.ModalityType.APPLICATION_MODAL);
        dialog.getContentPane().setLayout(new BorderLayout());
        dialog.getContentPane().add(new JScrollPane(list), BorderLayout.CENTER);
        dialog.getContentPane().add(new JPanel() {
            {
                setLayout(new FlowLayout(FlowLayout.CENTER));
                add(buttonOk);
                add(buttonClose);
            }
        }, BorderLayout.SOUTH);
        // A double left-click on a real action acts as OK; a double-click on a separator returns
        // early and keeps the dialog open.
        list.addMouseListener(new MouseAdapter() {

            public void mouseClicked(MouseEvent e) {
                if(SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 2) {
                    AbstractAction action = (AbstractAction) list.getSelectedValue();
                    if(action instanceof EmptyAction)
                        return;
                    ok = true;
                    dialog.dispose();
                }
            }
            
        });
         buttonOk.addActionListener(new ActionListener() {
             
            public void actionPerformed(ActionEvent e) {
                ok = true;
                dialog.dispose();
            }
        });
         buttonClose.addActionListener(new ActionListener() {
             
            public void actionPerformed(ActionEvent e) {
                ok = false;
                dialog.dispose();
            }
        });
         dialog.setSize(400, 300);
         dialog.setLocationRelativeTo(null);
         dialog.setVisible(true);
         // The chosen action runs only after this dialog is gone; OK with nothing selected does
         // nothing, and OK on a separator runs its empty action.
         if(ok) {
             AbstractAction action = (AbstractAction) list.getSelectedValue();
             if (action != null) {
                 action.actionPerformed(null);
             }
         }
    }

    /**
     * Name (looked up through Keys), command key and the Ctrl+Shift+Alt+H accelerator are answered
     * on each lookup instead of being stored.
     */
    @Override
    public Object getValue(String key) {
        if (key.equals("Name")) {
            return Keys.get("Utilidades");
        }
        if (key.equals("ActionCommandKey")) {
            return "main_hidden_utils";
        }
        if (key.equals("AcceleratorKey")) {
            return KeyStroke.getKeyStroke("control shift alt H");
        }
        return super.getValue(key);
    }

    /**
     * Manual launcher on the event thread: opens a stored project, registers a WorkspaceForm for
     * it, marks it active and shows the menu with a null MainForm; any failure is only printed.
     */
    public static void main(String[] args) {
        EventQueue.invokeLater(new Runnable() {

            public void run() {
                try {
                    Workspace ws = StorageManagerUtils.openProject(
                            "flota_camiones").getWorkspace();
                    MainSystem context = new MainSystem();
                    WorkspaceForm wsf = new WorkspaceForm(null, context, ws);
                    context.getWorkspaceFormManager().addForm(wsf);
                    context.setActiveWorkspace(ws);
                    MainHiddenUtilsAction action = new MainHiddenUtilsAction(
                            null, context);
                    action.actionPerformed(null);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }
}
