/*
 * Collects tuples from stop, performance and novelty records or from a stop table model, cleans
 * three identifier fields, and writes them to a temporary CSV file through RMDRepositoryLoader.
 * Callers fill the tuple list with the setters, run the task, then read getTmpFile and getEx.
 * Exceptions are never thrown out. The last one caught by a setter or by run is kept in ex and
 * never cleared, so an earlier failure stays visible after a later success.
 */
package cl.cgs.rmesdata.load.repository;

import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.util.StringUtils;
import cl.cgs.rmes.utilities.components.task.IndeterminateMesTask;
import cl.cgs.rmesdata.transform.core.data.novelty.IRMDNovelty;
import cl.cgs.rmesdata.transform.core.data.performance.IRMDPerformance;
import cl.cgs.rmesdata.transform.core.data.stops.IRMDStop;
import cl.cgs.rmesdata.transform.persistence.RMDDataManager;
import cl.cgs.rmesdata.transform.persistence.RMDPersistent;
import cl.cgs.rmesdata.transform.table.stops.base.RMDStopTableModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class RMDRepositoryPreparerTask extends IndeterminateMesTask {
    /**
     * Shared by the setters and run; some setters append to it, others clear it or replace it.
     */
    List<Tuple> tuples = new ArrayList<Tuple>();
    Exception ex = null;
    File tmpFile = null;



    /**
     * Clears once, then appends stops, performances and novelties in that order.
     */
    public void setTuplesFromData(List<IRMDStop> stops,
                                  List<IRMDPerformance> performances,
                                  List<IRMDNovelty> noveltys) {

        tuples.clear();
        setTuplesFromStops(stops);
        setTuplesFromPerformances(performances);
        setTuplesFromNoveltys(noveltys);

    }

    /**
     * Appends without clearing, converting each stop with the stop minimum-field flags from the
     * persisted data. If a conversion throws, the loop stops there: tuples converted so far stay
     * in the list and the exception goes to ex.
     */
    public void setTuplesFromStops(List<IRMDStop> stops) {

        try {
            RMDDataManager rDataManager = RMDDataManager.getInstance();
            RMDPersistent preferences = rDataManager.getData();
            List<Boolean> minFieldsLocal = preferences.getStopMinFields();
            ListIterator<IRMDStop> listIterator = stops.listIterator();
            while(listIterator.hasNext()){
                IRMDStop stop = listIterator.next();
                Tuple tuple = stop.convertToTuple(minFieldsLocal);
                tuples.add(tuple);
            }
        } catch (Exception e) {
            ex = e;
        }

    }

    /**
     * Clears first, then converts each stop with the no-argument convertToTuple, so minimum-field
     * flags are not applied; virtualRepo does not change the behavior.
     */
    public void setTuplesFromStops(List<IRMDStop> stops, boolean virtualRepo) {
        tuples.clear();
        try {
            RMDDataManager rDataManager = RMDDataManager.getInstance();
            rDataManager.getData();

            ListIterator<IRMDStop> listIterator = stops.listIterator();
            while(listIterator.hasNext()){
                IRMDStop stop = listIterator.next();
                Tuple tuple = stop.convertToTuple();
                tuples.add(tuple);
            }
        } catch (Exception e) {
            ex = e;
        }
    }

    /**
     * Appends performance tuples without clearing; failures are handled as in setTuplesFromStops.
     */
    public void setTuplesFromPerformances(List<IRMDPerformance> performance) {

        try {
            RMDDataManager rDataManager = RMDDataManager.getInstance();
            RMDPersistent preferences = rDataManager.getData();
            preferences.getPerfMinFields();
            ListIterator<IRMDPerformance> listIterator = performance.listIterator();
            while(listIterator.hasNext()){
                IRMDPerformance perf = listIterator.next();
                Tuple tuple = perf.convertToTuple();
                tuples.add(tuple);
            }
        } catch (Exception e) {
            ex = e;
        }

    }

    /**
     * Appends without clearing; each novelty is converted with the same min-field list that
     * setTuplesFromStops reads.
     */
    public void setTuplesFromNoveltys(List<IRMDNovelty> noveltys) {
        try {
            RMDDataManager rDataManager = RMDDataManager.getInstance();
            RMDPersistent preferences = rDataManager.getData();
            List<Boolean> minFieldsLocal = preferences.getStopMinFields();
            ListIterator<IRMDNovelty> listIterator = noveltys.listIterator();
            while(listIterator.hasNext()){
                IRMDNovelty novelty = listIterator.next();
                Tuple tuple = novelty.convertToTuple(minFieldsLocal);
                tuples.add(tuple);
            }
        } catch (Exception e) {
            ex = e;
        }
    }

    public void setTuplesFromStopTableModel(RMDStopTableModel model) {
        // The field is then replaced by the model's own list, so the clear only affects the
        // previous list object; if the model call fails, tuples stays empty.
        tuples.clear();
        try{
            tuples = model.getTuplesFromMapRData();

        } catch (Exception e) {
            ex = e;
        }
    }

    public void run() {
        try{
            tuples = checkStrings(tuples);
            // Cleaning comes before export so the CSV holds the cleaned identifiers; the file goes
            // to a fixed relative path with no nick name and no comment.
            tmpFile = RMDRepositoryLoader.exportStopsToFile("temp\\newfile",tuples, null, false);
        } catch (Exception e) {
            ex = e;
        }
    }

    //Getters

    public List<Tuple> getTuples(){
        return tuples;
    }

    public Exception getEx(){
        return ex;
    }

    public File getTmpFile(){
        return tmpFile;
    }

    /**
     * Changes each tuple in place and returns the same list; only the cause, failure mode and
     * symptom ids are cleaned.
     */
    public List<Tuple> checkStrings(List<Tuple> tuples){

        for(Tuple tuple : tuples){
            tuple.setCauseId(StringUtils.cleanString(tuple.getCauseId()));
            tuple.setFailureModeId(StringUtils.cleanString(tuple.getFailureModeId()));
            tuple.setSymptomId(StringUtils.cleanString(tuple.getSymptomId()));

        }
        return tuples;
    }

}
