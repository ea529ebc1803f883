/*
 * Builds a BudgetValidateDialog from the real and aprobado subsystems and the chain in run, and
 * shows it through showDialog, which must follow run because the dialog field is null until then.
 */
package cl.cgs.opm.budget.calculate.task;

import cl.cgs.opm.budget.ide.dialog.validate.dialog.BudgetValidateDialog;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.components.task.IndeterminateMesTask;

public class ValidateTask extends IndeterminateMesTask {

	private final Subsystem realSystem;
	private final Subsystem aprobadoSystem;
	private BudgetValidateDialog validateDialog;
	private final Chain chain;

	public ValidateTask(Subsystem realSystem, Subsystem aprobadoSystem, Chain chain) {
		this.realSystem = realSystem;
		this.aprobadoSystem = aprobadoSystem;
		this.chain = chain;
	}

	@Override
	public void run() {
		validateDialog = new BudgetValidateDialog(realSystem, aprobadoSystem, chain);
	}

	public void showDialog(){
		validateDialog.showMe();
	}
}
