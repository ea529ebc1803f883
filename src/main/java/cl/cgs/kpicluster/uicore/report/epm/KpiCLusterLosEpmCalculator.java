/*
 * Builds the data for an EPM histogram of a LOS node. For each equipment it pairs a preventive
 * (MP) window with the corrective (MC) windows that follow it, and measures the hours between
 * them. The pairs are then counted into hour classes. calculate walks each equipment's tuples in
 * the order they are given, keeping the last accepted MP tuple as state, and createClasses
 * supplies the bins.
 */
package cl.cgs.kpicluster.uicore.report.epm;

import cl.cgs.rmes.calculators.epm.EpmPreData;
import cl.cgs.rmes.calculators.epm.EpmUtils;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterCalculatorData;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.utilities.DurationUtil;

import java.util.ArrayList;
import java.util.List;

public class KpiCLusterLosEpmCalculator {

    /**
     * Returns an Object array holding the pair list, the class list and the equipment data list,
     * in that order, so callers must index and cast. Equipment data is queried only over the
     * accumulated interval of data.
     */
    public static Object[] calculate(KpiClusterCalculatorData data, KpiClusterLosNode losNode, KpiClusterLosEpmOptionsDialogData optionsData, Chain chain, boolean twoDays) {
       
        IInterval intv = data.getAcumInterval();
        
        List<KpiClusterLosEpmData> dataList = new ArrayList<>();
        
        List<Equipment> losEqList = EpmUtils.getEquipmentList(losNode.getSubsystems()); // equipos LOS
        
        List<EpmPreData> epmhList = EpmUtils.getEquipmentDataList(losEqList, intv.getFromAsDate(), intv.getToAsDate(), null);
        
        for (EpmPreData hi : epmhList) {
            
            Equipment eq = (Equipment) hi.getEquipment();
            
            // Starts as null for each equipment, so MC tuples that come before any accepted MP
            // tuple produce no pair.
            Tuple aux = null;
            
            for (Tuple tuple : hi.getTuples()) {

                if (tuple.getTupleType().isMp()) { // ventana MP
                    
                    List<String> listFmsToProcessMP = optionsData.getListFmsToProcessMP();
                    
                    // An empty failure-mode list accepts every MP tuple. Otherwise only listed MP
                    // failure modes replace aux, and an unlisted MP tuple leaves the earlier aux
                    // in place.
                    if (!listFmsToProcessMP.isEmpty()) {
                        
                        if (listFmsToProcessMP.contains(tuple.getFailureModeId())) {
                            aux = tuple;
                        }
                    } else {
                        aux = tuple;
                    }
                    
                } else { // ventana MC
                    
                    if (aux != null) {
                        
                        String fmId = tuple.getFailureModeId();
                        
                        FailureModeRf fm = chain.getSimocaManager().getFailureMode(fmId, eq);
                        
                        // Gap from the end of the MP window to the start of the MC window, in
                        // hours: an MP ending at 3600 s and an MC starting at 18000 s give 14400
                        // s, which is 4 hours.
                        double rangeInHours = DurationUtil.secsToHours(tuple.getFrom() - aux.getTo());
                        
                        dataList.add(new KpiClusterLosEpmData(eq, aux.getToAsDate(), tuple.getFromAsDate(), tuple, fm, rangeInHours));
                        
                        // With all-MC off, an MP window pairs only with the first MC after it.
                        // With all-MC on, every later MC pairs with the same MP until another
                        // accepted MP replaces it.
                        if (!optionsData.isAllMc()) {
                            aux = null;
                        }
                    }
                }
            }
        }
        
        List<KpiClusterLosEpmClass> classes = createClasses(twoDays);
        
        for (KpiClusterLosEpmClass epmClass : classes) {
            epmClass.clean();
        }
        
        for (KpiClusterLosEpmData epmData : dataList) {

            double tb = epmData.getTb();
            
            // The first class whose range accepts tb takes the record. A negative tb matches no
            // class and is not counted.
            for (KpiClusterLosEpmClass epmClass : classes) {
                
                if (epmClass.accept(tb)) {
                    epmClass.addElement(epmData);
                    break;
                }
            }
        }
        
        return new Object[] {dataList, classes, epmhList};
    }

    /**
     * twoDays gives 4-hour bins up to 48 h plus an open-ended bin; otherwise the bins are wider,
     * up to 250 h, plus an open-ended bin. Upper bounds are exclusive, so 24.0 h falls into [24H -
     * 28H[ or [24H - 48H[.
     */
    private static List<KpiClusterLosEpmClass> createClasses(boolean twoDays) {
        
        List<KpiClusterLosEpmClass> list = new ArrayList<>();
                
        if (twoDays) {

            list.add(new KpiClusterLosEpmClass("[0H - 4H[", 0, 4));
            list.add(new KpiClusterLosEpmClass("[4H - 8H[", 4, 8));
            list.add(new KpiClusterLosEpmClass("[8H - 12H[", 8, 12));
            list.add(new KpiClusterLosEpmClass("[12H - 16H[", 12, 16));
            list.add(new KpiClusterLosEpmClass("[16H - 20H[", 16, 20));
            list.add(new KpiClusterLosEpmClass("[20H - 24H[", 20, 24));
            list.add(new KpiClusterLosEpmClass("[24H - 28H[", 24, 28));
            list.add(new KpiClusterLosEpmClass("[28H - 32H[", 28, 32));
            list.add(new KpiClusterLosEpmClass("[32H - 36H[", 32, 36));
            list.add(new KpiClusterLosEpmClass("[36H - 40H[", 36, 40));
            list.add(new KpiClusterLosEpmClass("[40H - 44H[", 40, 44));
            list.add(new KpiClusterLosEpmClass("[44H - 48H[", 44, 48));
            list.add(new KpiClusterLosEpmClass("[+48H[", 48, Double.POSITIVE_INFINITY));
        
        } else {

            list.add(new KpiClusterLosEpmClass("[0H - 24H[", 0, 24));
            list.add(new KpiClusterLosEpmClass("[24H - 48H[", 24, 48));
            list.add(new KpiClusterLosEpmClass("[48H - 72H[", 48, 72));
            list.add(new KpiClusterLosEpmClass("[72H - 100H[", 72, 100));
            list.add(new KpiClusterLosEpmClass("[100H - 150H[", 100, 150));
            list.add(new KpiClusterLosEpmClass("[150H - 200H[", 150, 200));
            list.add(new KpiClusterLosEpmClass("[200H - 250H[", 200, 250));
            list.add(new KpiClusterLosEpmClass("[+250H]", 250, Double.POSITIVE_INFINITY));
        }
        
        return list;
    }
}
