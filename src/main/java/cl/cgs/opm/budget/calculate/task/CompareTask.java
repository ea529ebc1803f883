/*
 * Builds a tree comparison dialog between the aprobado subsystem and the chain's root subsystem in
 * run, then shows it through showDialog. The root is read when run executes, not at construction.
 */
package cl.cgs.opm.budget.calculate.task;

import cl.cgs.opm.budget.ide.dialog.treecompare.TreeCompareDialog;
import cl.cgs.opm.budget.ide.module.BudgetCalculateWindow;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.components.task.IndeterminateMesTask;

public class CompareTask extends IndeterminateMesTask {

	private Chain chain;
	private TreeCompareDialog compareDialog;
	Subsystem aprobadoSystem;
	private final BudgetCalculateWindow main;

	public CompareTask(final Chain chain, Subsystem aprobadoSystem, final BudgetCalculateWindow main) {
		this.chain = chain;
		this.aprobadoSystem = aprobadoSystem;;
		this.main = main;
	}

	@Override
	public void run() {
		compareDialog = new TreeCompareDialog(main, aprobadoSystem, chain.getRootSubsystem());
	}

	/**
	 * Must follow run; until then compareDialog is null and this throws NullPointerException.
	 */
	public void showDialog(){
		compareDialog.showMe();
	}

}
