/*
 * Collects a fixed set of maintenance and export actions and, when triggered, lists them by name
 * in a modal "Utilidades" dialog so one can be chosen and run. actionPerformed blocks on the modal
 * dialog. The mouse and button listeners record the choice in the shared ok flag and dispose the
 * dialog, and only after the dialog returns is the list's selected action run. Pressing Enter in
 * the list runs the selected action at once, while the dialog stays open. EmptyAction entries act
 * as separators and do nothing when run.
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
import javax.swing.Action;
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
	 * Menu entries in display order; the list model reads this array directly, so the list shows
	 * exactly these entries, separators included.
	 */
	private AbstractAction[] actions;
	
	/**
	 * Built once in initList and reused by every dialog opened from actionPerformed, so the last
	 * selection is still selected the next time the dialog opens.
	 */
	private JList list;
	
	/**
	 * Written by the dialog's listeners and read after the modal dialog returns; true means the
	 * selected entry should be run.
	 */
	private boolean ok = false;
	
	/**
	 * MainSystem is accepted where ModuleContext is expected, so a MainSystem argument selects
	 * this more specific constructor, which adds console, memory and CSV import entries. mf must
	 * be a MainFrame or null because of the cast below.
	 */
	public MainHiddenUtilsAction(MainForm mf, MainSystem context) {
		
		ImportFromCsvAction importFromCsvAction = new ImportFromCsvAction(mf, context);
		// The CSV import action notifies both helpers through property changes, so a project
		// opened by the import reaches the storage helper and the main frame helper.
		importFromCsvAction.addPropertyChangeListener(new StorageOpenActionHelper(mf, context.getWorkspaceFormManager(), context.getStorageManager()));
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
			new ServerAutomaticRepositoryImport(mf, context),
			new EmptyAction(),
			new MainHiddenJsonPlantExporterAction(mf, context),
			new MainHiddenJsonPlantImporterAction(mf, context),
			new MainHiddenSettingsAndMetricSimpleExporterAction(mf, context),
			new MainHiddenSettingsAndMetricJsonExporterAction(mf, context)
		};
		initList();
	}
	
	/**
	 * Builds the shorter list for any other ModuleContext, with no console, memory or CSV import
	 * entries.
	 */
	public MainHiddenUtilsAction(MainForm mf, ModuleContext context) {
		
		actions = new AbstractAction[] {
			new ExportToCsvAction(mf, context),
			new EmptyAction(),	
			new MainHiddenHistoricAction(mf, context),
			new MainHiddenImpactReportAction(mf, context),
			new SysInfoAction(mf, context),
			new MemTestAction(mf, context),
			new ServerAutomaticRepositoryImport(mf, context),
			new EmptyAction(),
			new MainHiddenJsonPlantExporterAction(mf, context),
			new MainHiddenJsonPlantImporterAction(mf, context),
			new MainHiddenSettingsAndMetricSimpleExporterAction(mf, context),
			new MainHiddenSettingsAndMetricJsonExporterAction(mf, context)
		};
		initList();
	}
	
	private void initList() {
		// Anonymous model over the actions array; the array is not replaced after construction, so
		// no change events are fired.
		list = new JList(new ASimpleListModel() {
			@Override
			public int getSize() {
				return actions.length;
			}
			@Override
			public Object getElementAt(int index) {
				return actions[index];
			}
		});	
		// Shows each entry by its Action.NAME value; anything that is not an AbstractAction
		// renders as an empty label.
		list.setCellRenderer(new DefaultListCellRenderer() {
			@Override
			public Component getListCellRendererComponent(JList<?> list,
					Object value, int index, boolean isSelected,
					boolean cellHasFocus) {
				JLabel label = (JLabel) super.getListCellRendererComponent(list,
						value, index, isSelected, cellHasFocus);
				String str = "";
				if(value != null && value instanceof AbstractAction) {
					AbstractAction action = (AbstractAction) value; 
					str = (String) action.getValue(Action.NAME);
				}
				
				label.setText(str);
				return label;
			}
		});	
		list.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
				// Uses key release rather than key press, so holding Enter produces one run
				// instead of repeats; a null selection is ignored.
				if(e.getKeyCode() == KeyEvent.VK_ENTER) {
					AbstractAction action = (AbstractAction) list.getSelectedValue();
					if(action != null) {
						action.actionPerformed(null);
					}
				}
			}
		});
	}

	
	@Override
	public void actionPerformed(ActionEvent e) {
		// Reset so that a choice from an earlier opening cannot run an action after this dialog is
		// cancelled or closed.
		ok = false;
		
		final JButton buttonOk = new JButton(Keys.Aceptar);
		final JButton buttonClose = new JButton(Keys.Cancelar);
		
		// Application modal with no owner, so setVisible below blocks until a listener disposes
		// the dialog or the user closes it; closing it with the window button leaves ok false.
		final JDialog dialog = new JDialog(null, "Utilidades", Dialog.ModalityType.APPLICATION_MODAL);
		dialog.getContentPane().setLayout(new BorderLayout());
		
		dialog.getContentPane().add(new JScrollPane(list), BorderLayout.CENTER);
		dialog.getContentPane().add(new JPanel() {{
			setLayout(new FlowLayout(FlowLayout.CENTER));
			add(buttonOk);
			add(buttonClose);
		}}, BorderLayout.SOUTH);
		
		list.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				if(SwingUtilities.isLeftMouseButton(e) && e.getClickCount()==2)  {
					AbstractAction action = (AbstractAction) list.getSelectedValue();
					// Double-clicking a separator keeps the dialog open instead of closing it with
					// an empty choice.
					if(action instanceof EmptyAction) {
						return;
					}
					ok = true;
					dialog.dispose();
				}
			}
		});

		// OK with nothing selected still closes the dialog; the null check below then runs
		// nothing.
		buttonOk.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				ok = true;
				dialog.dispose();
			}
		});
		
		buttonClose.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				ok = false;
				dialog.dispose();
			}
		});
		
		dialog.setSize(400, 400);
		dialog.setLocationRelativeTo(null);
		dialog.setVisible(true);
		
		// Runs the chosen action only after the dialog is gone, passing a null event.
		if(ok) {
			AbstractAction action = (AbstractAction) list.getSelectedValue();
			if(action != null) {
				action.actionPerformed(null);
			}
		}
		
	}
	
	/**
	 * Answers NAME, command and accelerator from getValue instead of from stored values, so they
	 * are recomputed on every query; the accelerator is Ctrl+Shift+Alt+H.
	 */
	@Override
	public Object getValue(String key) {
		if(key.equals(Action.NAME)) {
			return Keys.get("Utilidades");
		} else if(key.equals(Action.ACTION_COMMAND_KEY)) {
			return "main_hidden_utils";
		} else if(key.equals(Action.ACCELERATOR_KEY)) {
			return KeyStroke.getKeyStroke("control shift alt H");
		}
		return super.getValue(key);
	}

	/**
	 * Separator entry: its dashed name draws a divider line in the list.
	 */
	private class EmptyAction extends AbstractAction {
		public EmptyAction() {
			this.putValue(Action.NAME, "---------------------------");
		}
		@Override
		public void actionPerformed(ActionEvent e) {
			
		}
	}

	
	/**
	 * Stand-alone launcher that opens the named project from storage, registers a WorkspaceForm
	 * for it, makes it active and shows the dialog without a main frame, all on the event dispatch
	 * thread. Any failure is only printed.
	 */
	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			@Override
			public void run() {
				try {
					Workspace ws = StorageManagerUtils.openProject("flota_camiones").getWorkspace();
					MainSystem context = new MainSystem();
					WorkspaceForm wsf = new WorkspaceForm(null, context, ws);
					context.getWorkspaceFormManager().addForm(wsf);
					context.setActiveWorkspace(ws);
					MainHiddenUtilsAction action = new MainHiddenUtilsAction(null, context);
					action.actionPerformed(null);
				}catch(Exception ex) {
					ex.printStackTrace();
				}
			}
		});
	}
	
}
