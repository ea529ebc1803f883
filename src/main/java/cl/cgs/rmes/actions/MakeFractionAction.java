/*
 * Groups the selected subsystems under a new FractionMachine after the user configures the split
 * in a dialog. actionPerformed gets the form and workspace from the connector and reads the
 * selection's parent and subsystem list. It checks the parent and shows
 * FractionConfiguratorDialogRf over a FractionInput built from that list. Only when the dialog is
 * confirmed does it set impacts on the subsystems, create the named machine, add it with the
 * subsystems under the parent and refresh the form; otherwise nothing is changed.
 */
package cl.cgs.rmes.actions;

import cl.cgs.rmes.common.FractionMachine;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.ide.common.dialog.FractionConfiguratorDialogRf;
import cl.cgs.rmes.ide.common.dialog.FractionInput;
import cl.cgs.rmes.ide.main.WorkspaceFormConnector;
import cl.cgs.rmes.ide.main.WorkspaceFormInterface;
import cl.cgs.rmes.main.WorkspaceException;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;

public class MakeFractionAction extends ControlledAction
{
	/**
	 * Both icon paths are absolute, so loading them through MakeLinearAction's class only borrows
	 * that class's loader.
	 */
	private static final Icon iconSmall = new ImageIcon(MakeLinearAction.class.
			getResource("/icons/16x16/dia_fraccionamiento.png"));
	private static final Icon iconLarge = new ImageIcon(MakeLinearAction.class.
			getResource("/icons/26x26/dia_fraccionamiento.png"));

	private final WorkspaceFormConnector connector;

	public MakeFractionAction(WorkspaceFormConnector connector)
	{
		super(Keys.get("MakeFractionAction.name"), null);
		putValue(SMALL_ICON, iconSmall);
		putValue(LARGE_ICON_KEY, iconLarge);
		putValue(ACTION_COMMAND_KEY, "workspace");
		this.connector = connector;
	}

	@Override
	public String getName()
	{
		return "fraction";
	}

	@SuppressWarnings("UnusedAssignment")
	public void actionPerformed(ActionEvent e)
	{

		Window window = connector.getWindow();
		WorkspaceFormInterface wsf = connector.getWorkspaceFormInterface();
		if (wsf == null)
		{
			Utilities.showWarn(null, Keys.Sin_espacio_de_trabajo);
			return;
		}

		Workspace ws = wsf.getWorkspace();
		if (ws == null)
		{
			Utilities.showWarn(null, Keys.Sin_espacio_de_trabajo);
			return;
		}

		// Element 0 is read as the parent subsystem and element 1 as the list of selected
		// subsystems. A null array or an empty list ends the action with no message.
		Object[] data = wsf.getSelectionData(e.getActionCommand());
		Subsystem parent = data != null ? (Subsystem) data[0] : null;
		List<Subsystem> ssList = data != null ? (List<Subsystem>) data[1] : null;

		if (ssList == null || ssList.isEmpty())
		{
			return;
		}

		try
		{
			ActionUtilities.checkParentsToAllowFraction(parent);

			FractionInput input = new FractionInput(ssList);

			FractionConfiguratorDialogRf dialog = new FractionConfiguratorDialogRf(window, input);
			dialog.showMe();

			// isOk is read after showMe returns; when it is false the workspace and the subsystems
			// are left untouched.
			if (dialog.isOk())
			{

				// This stays 0 on the fraction-model path, where each subsystem's impact comes
				// from the dialog's map and no minimum count is read.
				int minToWork = 0;

				if (input.isFractionModel())
				{
					Map<Subsystem, Double> ssToImpact = input.getSsToImp();

					Set<Map.Entry<Subsystem, Double>> entrySet = ssToImpact.entrySet();
					for (Map.Entry<Subsystem, Double> entry : entrySet)
					{
						Subsystem ss = entry.getKey();
						double impact = entry.getValue();
						ss.setImpact(impact);
					}

				} else
				{
					minToWork = input.getMinToWork();

					for (Subsystem ss : ssList)
					{
						// Each subsystem gets an equal share: with minToWork 4, every impact is
						// 1/4 = 0.25. A minToWork of 0 gives Infinity in this double division
						// instead of throwing.
						ss.setImpact(1d / (double) minToWork);
					}

				}

				String ssName = Utilities.getDefaultNicknameForSubsystem(Keys.get("MakeFractionAction.pattern"), ws);
				FractionMachine mm = new FractionMachine(ssName);
				mm.setMinToWork(minToWork, false);

				// The check runs before addMultipleMachine, so if it throws, the machine is never
				// added to the workspace.
				ActionUtilities.checkAddMultiple(parent, mm, ssList);
				ws.addMultipleMachine(parent, mm, ssList);
				ActionUtilities.updateParent(parent);

				wsf.clearSelectedDisplays();
				wsf.setSelectedSubsystemOnTree(parent);
				wsf.updateAll();
			}

		} catch (WorkspaceException ex)
		{
			// A WorkspaceException shows its localized message. Any other failure, including one
			// raised inside the dialog or the input, goes to the generic exception dialog.
			Utilities.showError(window, ex.getI18NMsg());
		} catch (Exception ex)
		{
			Utilities.showException(window, ex);
		}

	}

	@Override
	public Object getValue(String key)
	{
		if (key.equals(Action.SHORT_DESCRIPTION))
		{
			return Utilities.getString("Generar_Configuracion_en_Fraccionamiento");
		}
		return super.getValue(key);
	}
}
