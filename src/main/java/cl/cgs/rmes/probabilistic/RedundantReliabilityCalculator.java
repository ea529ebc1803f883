/*
 * Computes the probability that at least mtw of n independent components work, given in r each
 * component's probability of working. calculate uses a closed form when one working component is
 * enough. Otherwise it runs a pruned recursive enumeration of working and failed combinations that
 * adds into a shared Context. full sums the same kind of events as produced by BinaryPermutation.
 * main prints results for a redundant node of a stored workspace for comparison.
 */
package cl.cgs.rmes.probabilistic;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.ISearchCriteria;
import cl.cgs.rmes.common.RedundantMachine;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;
import cl.cgs.rmes.main.storage.StorageOdb;
import cl.cgs.rmes.utilities.math.BinaryPermutation;

import java.io.File;
import java.util.List;

/**
 * Para hacer uso de esta clase usar el método estático
 * calculate(double[], int)
 */
public final class RedundantReliabilityCalculator {

    /**
     * For mtw == 1 the group fails only when every component fails, so the result is 1 minus the
     * product of the failure probabilities: r = {0.9, 0.8} gives 1 - 0.1*0.2 = 0.98. For any other
     * mtw, r must hold at least one value, because the recursion reads r[0].
     */
    public static double calculate(double[] r, int mtw) {
        if (mtw == 1) {
            double p = 1.0;
            for (int i = 0; i < r.length; i++) {
                p *= 1.0 - r[i];
            }
            return 1.0 - p;
        }
        // These two calls root the tree at component 0 working (bit 1) and failed (bit 0); both
        // add into ctx.sumatory.
        Context ctx = new Context(r, mtw);
        binarySearch(ctx, 1.0, 1, 0,0);
        binarySearch(ctx, 1.0, 0, 0,0);

        return ctx.sumatory;
    }

    /**
     * Multiplies in the probability of component index in the chosen state and counts it when
     * working. At the last component, a combination with enough working components adds its
     * product. Example: r = {0.9, 0.8, 0.7} and mtw = 2 add the paths 111 = 0.504, 110 = 0.216,
     * 101 = 0.126 and 011 = 0.056, for 0.902; path 00 is cut after two components.
     */
    private static void binarySearch(Context ctx, double productory, int bit, int workingCount, int index) {
        productory *= bit == 1 ? ctx.r[index] : 1.0 - ctx.r[index];
        workingCount += bit;
        if (index == ctx.r.length - 1 && workingCount >= ctx.mtw) {
            ctx.sumatory += productory;
            
        } else {
            int n=ctx.r.length;
            // At the last index left is 0, so the check below also stops recursion past the end of
            // r when too few components work.
            int left = n-(index+1);
            // solo se sigue explorando si aun es posible alcanzar el minimo de componentes operando
            if(left>=(ctx.mtw-workingCount)){
                binarySearch(ctx, productory, 1, workingCount, index+1);
                binarySearch(ctx, productory, 0, workingCount, index+1);
            }
            
        }

    }

    /**
     * Carries the inputs and the running sum through the recursion so that every path adds into
     * one total; r is the caller's array, held without a copy.
     */
    private static class Context {

        private double[] r;
        private int mtw;
        private double sumatory = 0.0;

        private Context(double[] r, int mtw) {
            this.r = r;
            this.mtw = mtw;
        }
    }

    
    
    
    /**
     * Brute-force counterpart of calculate. Each byte array returned by bp.next() is one event,
     * where 1 means component i works, and its probability is added when at least minToWork
     * components are up. The loop ends when next returns null.
     */
    public static double full(double[] r, int minToWork){
        BinaryPermutation bp=new BinaryPermutation(r.length);
        byte[] event=null;
        double sum=0.0;
        while((event=bp.next())!=null){
            double probability=1.0;
            double working=0.0;
            for (int i = 0; i < r.length; i++) {
                if(event[i]==1){
                    probability*=r[i];
                    working+=1.0;
                }else{
                    probability*=(1.0-r[i]);
                }
            }
            sum+=(working>=minToWork)?probability:0.0;
        }
        return sum;
    }
    
    /**
     * Manual check. It opens a stored workspace and takes the node that search returns for the
     * REDUNDANT type, then prints that node's PCalculator availability and its minimum to work. It
     * passes the children's availabilities, in child-list order, to Rushdi.rushdi for comparison,
     * and any exception is printed and swallowed.
     */
    public static void main(String[] args) {
        try {
            File file = new File("/home/demo/rmes-files/000/planta_chica_world_v4.rmes");
            Workspace ws = StorageOdb.getInstance().createWorkspace(file);
            Chain chain = ws.getChain();
            PCalculator pc = new PCalculator(chain);
            Subsystem ssRoot = chain.getRootSubsystem();
            RedundantMachine red = (RedundantMachine) ssRoot.search(new ISearchCriteria() {
                @Override
                public boolean isFound(Subsystem ss) {
                    return ss.getMesNodeType() == MesNodeType.REDUNDANT;
                }
            });
            double availExp = pc.getAvailability(red);
            System.out.println("avail: " + availExp);
            int mtw = red.getMinToWork();
            System.out.println("mtw: " + mtw);

            List<Subsystem> childs = red.getChilds();

            double[] avails = new double[childs.size()];
            int i = 0;
            for (Subsystem child : childs) {
                avails[i++] = pc.getAvailability(child);
                System.out.println(pc.getAvailability(child));
            }

            double rushdi=Rushdi.rushdi(avails, mtw);
            System.out.println("rushdi: "+rushdi);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

}
