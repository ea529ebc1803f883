/*
 * Resumes a computation from what the context database already holds, without clearing it. It
 * reloads the interval, the selected nicknames, the threshold, the estimator managers and the
 * config manager, then propagates again over the same chain. For each node it computes and saves
 * only the tuples, lists and estimator results whose suffix is not yet stored. Stored TBF and TTR
 * lists are reused as inputs. When every node is processed it writes state 2 and interval.done, as
 * HRProcessCalculate does.
 */
package cl.cgs.histreliability.uiv2;

import cl.cgs.histreliability.context.HRContext;
import cl.cgs.histreliability.context.HRContextDb;
import cl.cgs.rmes.calculators.reliability.HRProcessPropagationChunkProcessor;
import cl.cgs.rmes.calculators.reliability.HRProcessPropagationDataImporterHelper;
import cl.cgs.rmes.calculators.reliability.HRSubsystemData;
import cl.cgs.rmes.calculators.reliability.HRSubsystemDataTtr;
import cl.cgs.rmes.calculators.reliability.HRTuple;
import cl.cgs.rmes.calculators.reliability.HRTupleFilterDefault;
import cl.cgs.rmes.calculators.reliability.HRTupleTbfProcessor;
import cl.cgs.rmes.calculators.reliability.HRTupleTtrProcessor;
import cl.cgs.rmes.calculators.reliability.TtrData;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.ChainHelper;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.estimation.RmesTbfEstimatorException;
import cl.cgs.rmes.estimation.RmesTbfEstimatorUtils;
import cl.cgs.rmes.estimation.RmesTtrEstimatorUtils;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.propagation.RmesPropagation;
import cl.cgs.rmes.historicCore.propagation.RmesPropagationException;
import cl.cgs.rmes.historicCore.propagation.processor.RmesPropagationChunkProcessor;
import cl.cgs.rmes.ide.utilities.configurator.reliability.HRConfigManager;
import cl.cgs.rmes.imported.fitter.TbfData;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.utilities.thread.ThreadMonitor;
import cl.cgs.rmes.utilities.thread.ThreadMonitorImpl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.TreeSet;

public class HRProcessContinue implements HRFunction{

    private HRContext context;
    private Configuration conf;
    private ThreadMonitor  monitor;

    public HRProcessContinue(HRContext context,Configuration conf){
        monitor = new ThreadMonitorImpl();
        this.context = context;
        this.conf = conf;
    }

    public void setMonitor(ThreadMonitor monitor){
        this.monitor = monitor;
    }

    public void calculate() {
        Chain chain = this.context.getChain();
        Subsystem ssRoot = chain.getRootSubsystem();
        RmesPropagation propagation;
        try{
            HRContextDb db = this.context.getDb();
            IInterval interval = db.loadIntervalOnProcess();
            TreeSet<String> selectedSubsystems = db.loadSelectedSubsystems();
            double threshold = db.loadThreshold();
            HREstimatorManager tbfManager = db.loadEstimatorManagerTbf();
            HREstimatorManager ttrManager = db.loadEstimatorManagerTtr();
            // The config manager is rebuilt against the current chain from the context, not loaded
            // on its own.
            HRConfigManager manager = db.loadConfigManater(this.context.getChain());
            this.monitor.fireUpdate("Propagando");
            // The subsystem list is rebuilt from the stored nicknames, in their sorted order.
            HRProcessPropagationChunkProcessor processor = new HRProcessPropagationChunkProcessor(
                    getSsList(chain,selectedSubsystems),
                    threshold);
            propagation = new RmesPropagation(this.conf);
            propagation.getVisitor().setTupleFilter(new HRTupleFilterDefault(this.context.getChain(),
                    manager));
            propagation.getVisitor().setDataImporterHelper(new HRProcessPropagationDataImporterHelper());
            // This call passes no separate sub-interval array, unlike the four-argument call in
            // HRProcessCalculate.
            propagation.propagate(ssRoot,
                    interval,
                    new RmesPropagationChunkProcessor[] {processor});
            monitor.verifyStop();
            int i=1;
            int n = selectedSubsystems.size();
            Map<IMesNode, List<HRTuple>> map = processor.getMap();
            Set<Entry<IMesNode,List<HRTuple>>>entrySet = map.entrySet();
            for(Entry<IMesNode,List<HRTuple>> entry: entrySet){
                String nick = entry.getKey().getNickname() ;
                // The counter is post-incremented inside the message, so the first entry shows 1
                // and the count advances before the work on that entry starts.
                monitor.fireUpdate("Procesando '"+nick+"' ("+i+++"/"+n+")");
                List<HRTuple> ptuples = entry.getValue();
                String suffix = "";
                suffix = "hrtuples";
                // Tuples already stored are left as they are. The freshly propagated ones are
                // written only when none exist at level 0.
                if(!db.containsSuffix(nick,suffix ,0)){
                    db.saveSuffix(nick,suffix ,ptuples,0);
                    monitor.verifyStop();
                }

                suffix = "tbfs";
                List<TbfData> tbfList = null;
                // If tuples were stored but the TBF list was not, the TBF list is computed from
                // the fresh propagation's tuples.
                if(!db.containsSuffix(nick, suffix, 0)){
                    tbfList = HRTupleTbfProcessor.getTbfList(ptuples);
                    db.saveSuffix(nick, suffix, tbfList, 0);
                    monitor.verifyStop();
                }else{
                    // Unchecked cast. The stored list is reused, so resumed estimators see the
                    // same TBF data as the interrupted run.
                    tbfList = (List<TbfData>)db.loadSuffix(nick,"tbfs", null,0);
                }
                suffix = "ttrs";
                List<TtrData> ttrList = null;
                if(!db.containsSuffix(nick, suffix, 0)){
                    ttrList = HRTupleTtrProcessor.getTtrList(ptuples);
                    db.saveSuffix(nick,suffix ,ttrList,0);
                    monitor.verifyStop();
                }else{
                    ttrList = (List<TtrData>)db.loadSuffix(nick,"ttrs", null,0);
                }
                try{
                    RmesTbfEstimatorUtils.check(tbfList);
                    List<TbfData> sortedData = new ArrayList<TbfData>(tbfList);
                    Collections.sort(sortedData);
                    for(HREstimatorKeyTbf estimator : HREstimatorKeyTbf.values()){
                        // Estimators whose level-1 result already exists are skipped, so only the
                        // ones missing from a stopped run are computed.
                        if(!db.containsSuffix(nick, estimator.getSuffix(), 1)){
                            HRSubsystemData data = HRProcessUtils.createDataTbf(estimator,
                                    tbfManager,sortedData, monitor);
                            db.saveSuffix(nick,estimator.getSuffix(), data,1);
                            monitor.verifyStop();
                        }
                    }
                }catch(RmesTbfEstimatorException ex){
                    // On a failed check every TBF suffix is overwritten with a message-only
                    // result, including results that were already stored.
                    for(HREstimatorKey estimator : HREstimatorKeyTbf.values()){
                        HRSubsystemData data = new HRSubsystemData();
                        data.setMessage(ex.getMessage());
                        db.saveSuffix(nick, estimator.getSuffix(),data,1);
                    }
                    monitor.verifyStop();
                }
                try{
                    RmesTtrEstimatorUtils.check(ttrList);
                    List<TtrData> sortedData = new ArrayList<TtrData>(ttrList);
                    Collections.sort(sortedData);
                    for(HREstimatorKeyTtr estimator : HREstimatorKeyTtr.values()){
                        if(!db.containsSuffix(nick, estimator.getSuffix(), 1)){
                            HRSubsystemDataTtr data = HRProcessUtils.createDataTtr(estimator,
                                    ttrManager,sortedData, monitor);
                            db.saveSuffix(nick, estimator.getSuffix(),data,1);
                            monitor.verifyStop();
                        }
                    }
                }catch(RmesTbfEstimatorException ex){
                    // Same fallback as for TBF. Any stored TTR estimator results are replaced by
                    // message-only entries.
                    for(HREstimatorKeyTtr estimator : HREstimatorKeyTtr.values()){
                        HRSubsystemDataTtr data = new HRSubsystemDataTtr();
                        data.setMessage(ex.getMessage());
                        db.saveSuffix(nick, estimator.getSuffix(),data,1);
                    }
                    monitor.verifyStop();
                }
            }

            // Written only when every entry completes. Printed exceptions skip it and leave the
            // earlier state unchanged.
            db.saveKey("state",2,1);
            db.saveKey("interval.done",interval,1);
        } catch (RmesPropagationException ex) {
            ex.printStackTrace();
        }catch(IOException ex){
            ex.printStackTrace();
        }
    }

    /**
     * Maps each nickname through the chain's nickname map. A nickname missing from the chain adds
     * null to the list rather than being skipped.
     */
    private List<Subsystem> getSsList(Chain chain,
                            Set<String> selectedSubsystems) {
        List<Subsystem> ssList = new ArrayList<Subsystem>();
        Map<String, Subsystem> nickMap = ChainHelper.getInstance().getNickMap(chain);
        for(String nicK:selectedSubsystems){
            Subsystem ss = nickMap.get(nicK);
            ssList.add(ss);
        }
        return ssList;
    }

}
