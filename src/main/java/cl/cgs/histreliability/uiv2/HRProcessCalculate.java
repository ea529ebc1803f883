/*
 * Runs a complete historic reliability computation from a cleared context database. It first saves
 * the inputs with state 1, then propagates over the chain from the root subsystem, which collects
 * tuples per node. For each node it derives TBF and TTR lists, runs every TBF and TTR estimator on
 * them and saves each result under the node nickname and a suffix. State 2 and interval.done are
 * written only after every node is done. Between steps the monitor gets progress text and a
 * verifyStop call.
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

public class HRProcessCalculate implements HRFunction{

    private HRContext context;
    private Configuration conf;
    /**
     * Defaults to a ThreadMonitorImpl. Call setMonitor before calculate so that progress and stop
     * checks go to the caller's monitor.
     */
    private ThreadMonitor monitor;

    public HRProcessCalculate(HRContext context, Configuration conf) {
        monitor = new ThreadMonitorImpl();
        this.context = context;
        this.conf = conf;
    }

    public void setMonitor(ThreadMonitor monitor){
        this.monitor = monitor;
    }

    public void calculate() {
        HRContextDb db;
        Chain chain = this.context.getChain();
        Subsystem ssRoot = chain.getRootSubsystem();
        RmesPropagation propagation;
        try{
            // Pauses 200 ms before starting. Catching the InterruptedException swallows the
            // interrupt and clears the thread's interrupted status.
            Thread.sleep(200);
        }catch(InterruptedException e){}
        try {
            IInterval intv = this.context.getInterval();
            List<Subsystem> ssList = this.context.getSsList();
            double threshold = this.context.getThreshold();
            HREstimatorManager tbfManager = this.context.getTbfManager();
            HREstimatorManager ttrManager = this.context.getTtrManager();
            HRConfigManager hrconfigmanager = this.context.getManager();
            // A sorted set of nicknames, so duplicate nicknames in the list collapse to one entry.
            TreeSet<String> ssTree = new TreeSet<String>();
            for(Subsystem ss:ssList){
                ssTree.add(ss.getNickname());
            }
            db = this.context.getDb();
            // Wipes all stored data from any earlier run before the new inputs are saved.
            db.clear();
            // Guarda datos
            db.saveKey("state",1,1);
            db.saveKey("interval.on.process", intv, 1);
            db.saveKey("selected.subsystems", ssTree,1);
            db.saveKey("threshold", threshold, 1);
            db.saveKey("tbf.estimator.manager", tbfManager, 1);
            db.saveKey("ttr.estimator.manager", ttrManager, 1);
            db.saveKey("hr.config.manager", hrconfigmanager, 1);
            this.monitor.verifyStop();
            this.monitor.fireUpdate("Propagando");
            // The processor gathers tuples for the selected subsystems, using the threshold. After
            // propagation its map holds one tuple list per node.
            HRProcessPropagationChunkProcessor processor = new HRProcessPropagationChunkProcessor(this.context.getSsList(),
                    threshold);
            propagation = new RmesPropagation(this.conf);
            propagation.getVisitor().setTupleFilter(new HRTupleFilterDefault(this.context.getChain(),
                    this.context.getManager()));
            propagation.getVisitor().setDataImporterHelper(new HRProcessPropagationDataImporterHelper());
            // The whole interval is also passed as the only sub-interval, paired with the single
            // processor.
            propagation.propagate(ssRoot,
                    this.context.getInterval(),
                    new IInterval[] {this.context.getInterval()},
                    new RmesPropagationChunkProcessor[] {processor});
            
            monitor.verifyStop();
            int i=1;
            // The progress total counts the selected subsystems, while the loop runs over the
            // processor's map entries.
            int n = ssList.size();
            Map<IMesNode, List<HRTuple>> map = processor.getMap();
            Set<Entry<IMesNode,List<HRTuple>>>entrySet = map.entrySet();
            for(Entry<IMesNode,List<HRTuple>> entry: entrySet){
                String nick = entry.getKey().getNickname() ;
                this.monitor.fireUpdate("Procesando '"+nick+"' ("+i+"/"+n+")");

                List<HRTuple> ptuples = entry.getValue();
                // Raw tuples and the derived TBF and TTR lists are saved at level 0, and the
                // estimator results at level 1.
                db.saveSuffix(nick,"hrtuples" ,ptuples,0);

                this.monitor.verifyStop();

                List<TbfData> tbfList = HRTupleTbfProcessor.getTbfList(ptuples);
                db.saveSuffix(nick, "tbfs", tbfList, 0);

                this.monitor.verifyStop();

                List<TtrData> ttrList = HRTupleTtrProcessor.getTtrList(ptuples);
                db.saveSuffix(nick,"ttrs" ,ttrList,0);

                this.monitor.verifyStop();

                try{
                    // If the check throws, no TBF estimator runs. The catch block then saves, for
                    // each TBF suffix, an empty result that carries only the exception message.
                    RmesTbfEstimatorUtils .check(tbfList);
                    // Sorting a copy keeps the saved tbfList in its original order.
                    List<TbfData> sortedData = new ArrayList<TbfData>(tbfList);
                    Collections.sort(sortedData);
                    for(HREstimatorKeyTbf estimator : HREstimatorKeyTbf.values()){
                        HRSubsystemData data = HRProcessUtils.createDataTbf(estimator,
                                tbfManager,sortedData, monitor);
                        db.saveSuffix(nick,estimator.getSuffix(), data,1);
                        this.monitor.verifyStop();
                    }
                }catch(RmesTbfEstimatorException ex){
                    for(HREstimatorKey estimator : HREstimatorKeyTbf.values()){
                        HRSubsystemData data = new HRSubsystemData();
                        data.setMessage(ex.getMessage());
                        db.saveSuffix(nick, estimator.getSuffix(),data,1);
                    }
                    monitor.verifyStop();
                }
                
                try{
                    // A failure from the TTR check is caught as RmesTbfEstimatorException. Each
                    // TTR suffix then gets an empty HRSubsystemDataTtr holding the message.
                    RmesTtrEstimatorUtils .check(ttrList);
                    List<TtrData> sortedData = new ArrayList<TtrData>(ttrList);
                    Collections.sort(sortedData);
                    for(HREstimatorKeyTtr estimator : HREstimatorKeyTtr.values()){
                        monitor.fireUpdate("Procesando '"+nick+"'  ("+i+"/"+n+"): "
                                + estimator.getName());
                        HRSubsystemDataTtr data = HRProcessUtils.createDataTtr(estimator,
                                ttrManager,sortedData, monitor);
                        db.saveSuffix(nick, estimator.getSuffix(),data,1);
                        monitor.verifyStop();
                    }
                }catch(RmesTbfEstimatorException ex){
                    for(HREstimatorKeyTtr estimator : HREstimatorKeyTtr.values()){
                        HRSubsystemDataTtr data = new HRSubsystemDataTtr();
                        data.setMessage(ex.getMessage());
                        db.saveSuffix(nick, estimator.getSuffix(),data,1);
                    }
                    monitor.verifyStop();
                }
                i++;
            }

            // Reached only when the loop finishes. A propagation or IO exception is printed and
            // skips this, which leaves state 1 in the database.
            db.saveKey("state",2,1);
            db.saveKey("interval.done",intv,1);
        } catch (RmesPropagationException ex) {
            ex.printStackTrace();
        }catch(IOException ex){
            ex.printStackTrace();
        }
    }

   

}
