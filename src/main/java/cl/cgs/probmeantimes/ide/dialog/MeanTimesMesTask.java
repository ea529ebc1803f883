/*
 * Fills the mean-times table model for the subsystems of a chain, running as an
 * indeterminate-progress task. It hands a visitor to the root subsystem's pre-order walk. For each
 * visited subsystem it writes MTBF, MTTR and MTTI from the calculator into columns 0 to 2, the
 * stage into column 3 and the distribution name into column 4.
 */
package cl.cgs.probmeantimes.ide.dialog;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemVisitor;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsModel;
import cl.cgs.rmes.probabilistic.PCalculator;
import cl.cgs.rmes.utilities.components.task.IndeterminateMesTask;

public class MeanTimesMesTask extends IndeterminateMesTask {
    private Chain chain;
    private PCalculator pc;
    private TTSsModel model;

    MeanTimesMesTask(Chain chain, PCalculator pc, TTSsModel model) {
        this.chain = chain;
        this.pc = pc;
        this.model = model;
    }

    @Override
    public void run() {
        Subsystem ssRoot = chain.getRootSubsystem();
        // The anonymous visitor reaches the task's model and calculator through
        // MeanTimesMesTask.this.
        ssRoot.preOrden(new ISubsystemVisitor() {

            @Override
            public void visit(Subsystem ss) {
                MeanTimesMesTask.this.model.setModelValueAt(MeanTimesMesTask.this.pc.getMtbf(ss), ss, 0);
                MeanTimesMesTask.this.model.setModelValueAt(MeanTimesMesTask.this.pc.getMttr(ss), ss, 1);
                MeanTimesMesTask.this.model.setModelValueAt(MeanTimesMesTask.this.pc.getMtti(ss), ss, 2);
                MeanTimesMesTask.this.model.setModelValueAt(getStage(ss), ss, 3);
                MeanTimesMesTask.this.model.setModelValueAt(getDistName(ss), ss, 4);
            }

            // Only leaf subsystems report a stage, so inner nodes get an empty string and column 3
            // stays blank for them.
            private String getStage(Subsystem ss) {
                String stage = "";
                if (ss.isLeaf())
                    stage = ss.getStageString();
                return stage;
            }

            // Returns an empty string when there is no imported data or the data has no
            // distribution, so toString is only called on a non-null distribution.
            private String getDistName(Subsystem ss) {
                String dist = "";
                if (ss.getImportedData() == null)
                    dist = "";
                else {
                    if (ss.getImportedData().getDistribution() == null)
                        dist = "";
                    else
                        dist = ss.getImportedData().getDistribution().toString();
                }
                return dist;
            }
            
        });
    }
    
}
