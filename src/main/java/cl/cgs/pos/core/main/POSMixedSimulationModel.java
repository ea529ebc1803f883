/*
 * Holds the configuration of a mixed simulation. It keeps six TBF/TTR distribution containers for
 * the tuple types MC, DONP and DDL, rule and historic tuple lists for DO and MP, their year counts
 * and rule-selection flags, and a roulette over "MC", "DONP" and "DDL". The public constructor
 * fills every container with a Dirac default. The package constructor fits the MC and DONP
 * containers to a tuple list and seeds the DO and MP historics with one year of those tuples.
 * getContainer and the per-type accessors route a type to its field. persist and restore write and
 * read the same keys, so any key renamed in one must be renamed in the other.
 */
package cl.cgs.pos.core.main;

import cl.cgs.math.distributions.continuous.ContinuousDistributionFactory;
import cl.cgs.math.fit.DistributionChooser;
import cl.cgs.math.fit.FitException;
import cl.cgs.pos.core.tools.POSDistributionChooser;
import cl.cgs.pos.core.tools.POSRoulette;
import cl.cgs.pos.core.tools.POSTupleType;
import cl.cgs.pos.core.tools.POSVar;
import cl.cgs.pos.ide.model.simulation.confPanel.POSDistContainer;
import cl.cgs.pos.ide.model.simulation.confPanel.POSRmesReservedName;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.fitter.RightCensoredProcessor;
import cl.cgs.rmes.imported.fitter.TbfData;
import cl.cgs.rmes.imported.fitter.TbfListProcessor;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.utilities.historic.TbfException;
import cl.cgs.rmes.utilities.historic.TupleListUtilities;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class POSMixedSimulationModel implements ODBPersistent {
    
    private POSDistContainer tbfMC;
    private POSDistContainer ttrMC;
    private POSDistContainer tbfDonp;
    private POSDistContainer ttrDonp;
    private POSDistContainer tbfDdl;
    private POSDistContainer ttrDdl;
    private ArrayList <POSRule>rulesMp;
    private ArrayList <POSRule>rulesDo;
    private ArrayList <Tuple> historicMp;
    private ArrayList <Tuple> historicDo;
    private int yearsDo=0;
    private int yearsMp=0;
    private boolean rulesDoSelected=false;
    private boolean rulesMpSelected=false;
    private POSRoulette roulette;
    private List<Tuple> orTuples;

    /**
     * Every TBF container starts as a Dirac at 100 and every TTR container as a Dirac at 10,
     * labelled "Default", so getContainer never returns null on a new model.
     */
    public POSMixedSimulationModel() {
        tbfDonp=new POSDistContainer(ContinuousDistributionFactory.getDirac(100),"Default");
        tbfMC=new POSDistContainer(ContinuousDistributionFactory.getDirac(100),"Default");
        ttrDonp=new POSDistContainer(ContinuousDistributionFactory.getDirac(10),"Default");
        ttrMC=new POSDistContainer(ContinuousDistributionFactory.getDirac(10),"Default");
        tbfDdl=new POSDistContainer(ContinuousDistributionFactory.getDirac(100),"Default");
        ttrDdl=new POSDistContainer(ContinuousDistributionFactory.getDirac(10),"Default");
        rulesMp=new ArrayList <POSRule> ();
        rulesDo=new ArrayList <POSRule> ();
        historicDo=new ArrayList <Tuple>();
        historicMp=new ArrayList <Tuple>();
        roulette = new POSRoulette(new String[]{"MC","DONP","DDL"});
    }
    
    /**
     * The rule lists and historic lists are new lists holding the same POSRule and Tuple objects,
     * so editing a rule through one copy shows in the other. The containers and the roulette are
     * duplicated, and the year counts copied.
     */
    public POSMixedSimulationModel duplicate() {
        POSMixedSimulationModel duplicate=new POSMixedSimulationModel();
        duplicate.yearsDo=yearsDo;
        duplicate.yearsMp=yearsMp;
        duplicate.rulesDo=new ArrayList<POSRule>(rulesDo);
        duplicate.rulesMp=new ArrayList<POSRule>(rulesMp);
        duplicate.tbfDdl=tbfDdl.duplicate();
        duplicate.ttrDdl=ttrDdl.duplicate();
        duplicate.tbfDonp=tbfDonp.duplicate();
        duplicate.ttrDonp=ttrDonp.duplicate();
        duplicate.tbfMC=tbfMC.duplicate();
        duplicate.ttrMC=ttrMC.duplicate();
        duplicate.roulette=roulette.duplicate();        
        duplicate.rulesDoSelected=rulesDoSelected;
        duplicate.rulesMpSelected=rulesMpSelected;
        duplicate.historicDo=new ArrayList<Tuple>(historicDo);
        duplicate.historicMp=new ArrayList<Tuple>(historicMp);
        return duplicate;
    }
    
    /**
     * Builds the model from a tuple list. this.orTuples must be assigned before the final asign
     * calls, because asign reads the field rather than the parameter. tbfMC is fitted to times
     * taken from all of orTuples. ttrMC, tbfDonp and ttrDonp come from POSDistributionChooser
     * applied to the MC or DONP subsets. Both DDL containers keep their Dirac defaults.
     */
    POSMixedSimulationModel(List<Tuple> orTuples) {
        this.orTuples=orTuples;
        double[] d=null;
        tbfMC=new POSDistContainer(ContinuousDistributionFactory.getDirac(100),"Default");
        try {
            List <TbfData> tbfsMC=TbfListProcessor.getTbfList(orTuples);
            if (tbfsMC!=null&&!tbfsMC.isEmpty()) {
                Collections.sort(tbfsMC);
                // The TbfData list is sorted first, then RightCensoredProcessor turns it into a
                // list of times, which is copied into a primitive array because the fit takes
                // double[].
                List <Double>data=RightCensoredProcessor.getData(tbfsMC).getTimes();
                d=new double[data.size()];
                for (int i=0;i<data.size();i++) {
                    d[i]=data.get(i);
                }
            }
            // If getTbfList or fit throws, the failure is logged and tbfMC keeps the Dirac
            // default set above.
            tbfMC=new POSDistContainer(DistributionChooser.fit(d,50000),"RMES",POSRmesReservedName.getInstance());
        } catch (TbfException ex) {
            Logger.getLogger(POSMixedSimulationModel.class.getName()).log(Level.SEVERE, null, ex);
        } catch (FitException ex) {
            Logger.getLogger(POSMixedSimulationModel.class.getName()).log(Level.SEVERE, null, ex);
        }
        // getDonpTuples is called once per load, so each distribution receives its own freshly
        // filtered list.
        tbfDonp=new POSDistContainer(POSDistributionChooser.load(POSVar.TBF,getDonpTuples(orTuples)),"RMES",POSRmesReservedName.getInstance());
        ttrDonp=new POSDistContainer(POSDistributionChooser.load(POSVar.TTR,getDonpTuples(orTuples)),"RMES",POSRmesReservedName.getInstance());
        ttrMC=new POSDistContainer(POSDistributionChooser.load(POSVar.TTR,getMcTuples(orTuples)),"RMES",POSRmesReservedName.getInstance());    
        tbfDdl=new POSDistContainer(ContinuousDistributionFactory.getDirac(100),"Default");
        ttrDdl=new POSDistContainer(ContinuousDistributionFactory.getDirac(10),"Default");
        rulesMp=new ArrayList <POSRule> ();
        rulesDo=new ArrayList <POSRule> ();
        historicDo=new ArrayList <Tuple>();
        historicMp=new ArrayList <Tuple>();
        roulette = new POSRoulette(new String[]{"MC","DONP","DDL"});
        // DO and MP historics are seeded only after every list field exists, since asign stores
        // through setHistoric and setYears.
        asign(TupleType.DO);
        asign(TupleType.MP);
    }

    /**
     * Returns a new list with the tuples whose type reports isMc, leaving orTuples untouched; an
     * empty input gives an empty list.
     */
    private List<Tuple> getMcTuples(List<Tuple> orTuples) {
        List <Tuple> tuples = new ArrayList <Tuple>();
        for (Tuple tuple:orTuples) {
            if (tuple.getTupleType().isMc()) tuples.add(tuple);
        }
        return tuples;
    }

    /**
     * Same filter as getMcTuples but on isDonp; the result is a new list in input order.
     */
    private List<Tuple> getDonpTuples(List<Tuple> orTuples) {
        List <Tuple> tuples = new ArrayList <Tuple>();
        for (Tuple tuple:orTuples) {
            if (tuple.getTupleType().isDonp()) tuples.add(tuple);
        }
        return tuples;
    }

    /**
     * Any type whose TupleType is neither MC nor DONP falls through to the DDL pair, and any var
     * other than TBF selects the TTR container. For example, (TTR, MC) gives ttrMC and (TBF, a
     * type that is neither) gives tbfDdl.
     */
    public POSDistContainer getContainer(POSVar var,POSTupleType type) {
        if (type.toTupleType().isMc()) return var==POSVar.TBF?tbfMC:ttrMC;
        if (type.toTupleType().isDonp()) return var==POSVar.TBF?tbfDonp:ttrDonp;
        return var==POSVar.TBF?tbfDdl:ttrDdl;
    }

    /**
     * Containers, rules and the roulette are stored as references. Historic tuples are flattened
     * into numbered attributes, with their counts written first so that restore knows how many
     * indices to read.
     */
    public ODBElement persist(ODBContext ctx) throws ODBException {
        ODBElement e = ctx.createElement(getDescriptorName());
        e.setReference("tbfMcContainer",tbfMC,ctx);
        e.setReference("tbfDonpContainer",tbfDonp,ctx);
        e.setReference("ttrMcContainer",ttrMC,ctx);
        e.setReference("ttrDonpContainer",ttrDonp,ctx);
        e.setReference("tbfDdlContainer",tbfDdl,ctx);
        e.setReference("ttrDdlContainer",ttrDdl,ctx);
        e.addReferencesGroup("rulesMp", "ruleMp", rulesMp, ctx);
        e.addReferencesGroup("rulesDo", "ruleDo", rulesDo, ctx);
        e.setReference("roulette", roulette, ctx);
        e.setAttribute("DoTuplesSize", historicDo.size());
        e.setAttribute("MpTuplesSize", historicMp.size());
        for (int i = 0; i < historicDo.size(); i++) {
            persistTuple(historicDo.get(i), i, e,"Do");
        }
        for (int i = 0; i < historicMp.size(); i++) {
            persistTuple(historicMp.get(i), i, e,"Mp");
        }
        e.setAttribute("rulesDoSelected", rulesDoSelected);
        e.setAttribute("rulesMpSelected", rulesMpSelected);
        return e;
    }

    /**
     * Keys are prefix, field and index joined. For prefix "Do" and i = 3 the keys are "Dofrom3",
     * "Doto3", "Donick3" and "Dotype3". The type is stored by its enum name.
     */
    private void persistTuple(Tuple t, int i, ODBElement e,String prefix) {
        e.setAttribute(prefix+"from" + i, t.getFrom());
        e.setAttribute(prefix+"to" + i, t.getTo());
        e.setAttribute(prefix+"nick" + i, t.getNickTuple());
        e.setAttribute(prefix+"type" + i, t.getTupleType().name());
    }

    public String getDescriptorName() {
        return "POSMixedSimulationModel";
    }

    /**
     * Every list is replaced with a fresh one before it is filled, so restoring over a used
     * instance leaves no old rules or tuples behind.
     */
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        rulesMp = new ArrayList<POSRule>();
        // getReferencesGroup fills the list passed to it, which is why the list is created just
        // before the call.
        e.getReferencesGroup("rulesMp",rulesMp,ctx);
        rulesDo = new ArrayList<POSRule>();
        e.getReferencesGroup("rulesDo", rulesDo, ctx);
        tbfMC = (POSDistContainer) e.getReference("tbfMcContainer",ctx);
        ttrMC = (POSDistContainer) e.getReference("ttrMcContainer",ctx);
        tbfDonp = (POSDistContainer) e.getReference("tbfDonpContainer",ctx);
        ttrDonp = (POSDistContainer) e.getReference("ttrDonpContainer",ctx);
        ttrDdl = (POSDistContainer) e.getReference("ttrDdlContainer",ctx);
        tbfDdl = (POSDistContainer) e.getReference("tbfDdlContainer",ctx);
        roulette=(POSRoulette) e.getReference("roulette", ctx);
        historicDo = new ArrayList<Tuple>();
        historicMp = new ArrayList<Tuple>();
        // The fallback historicDo.size() is 0 here because the list was just recreated, so an
        // element without the count attribute restores an empty historic.
        int doSize = e.getAttributeAsInt("DoTuplesSize", historicDo.size());
        int mpSize = e.getAttributeAsInt("MpTuplesSize", historicMp.size());
        for (int i = 0; i < doSize; i++) {
            historicDo.add(restoreTuple(e, i,"Do"));
        }
        for (int i = 0; i < mpSize; i++) {
            historicMp.add(restoreTuple(e, i,"Mp"));
        }
        rulesDoSelected = e.getAttributeAsBoolean("rulesDoSelected", false);
        rulesMpSelected = e.getAttributeAsBoolean("rulesMpSelected", false);
    }

    /**
     * Missing attributes fall back to from 0 and to 1. The type is rebuilt with TupleType.parse
     * from the stored enum name, and the type and nick are set after construction.
     */
    private Tuple restoreTuple(ODBElement e, int i,String prefix) {
        int from = e.getAttributeAsInt(prefix+"from" + i, 0);
        int to = e.getAttributeAsInt(prefix+"to" + i, 1);
        String nick = e.getAttribute(prefix+"nick" + i, "");
        String type = e.getAttribute(prefix+"type" + i, "");
        TupleType tt = TupleType.parse(type);
        Tuple t = new Tuple(from, to);
        t.setTupleType(tt);
        t.setNickTuple(nick);
        return t;
    }

    public POSRoulette getRoulette() {
        return roulette;
    }

    public ArrayList <POSRule> getRulesDo() {
        return rulesDo;
    }

    public ArrayList <POSRule> getRulesMp() {
        return rulesMp;
    }

    public POSDistContainer getTbfDdl() {
        return tbfDdl;
    }

    public POSDistContainer getTbfDonp() {
        return tbfDonp;
    }

    public POSDistContainer getTbfMC() {
        return tbfMC;
    }

    public POSDistContainer getTtrDdl() {
        return ttrDdl;
    }

    public POSDistContainer getTtrDonp() {
        return ttrDonp;
    }

    public POSDistContainer getTtrMC() {
        return ttrMC;
    }

    /**
     * MP is tested before DO; a type matching neither reports false.
     */
    public boolean isRulesSelected(TupleType tt) {
        if (tt.isMp()) return rulesMpSelected;
        else if (tt.isDo()) return rulesDoSelected;
        return false;        
    }

    /**
     * A type that is neither MP nor DO is ignored, and neither flag changes.
     */
    public void setRulesSelected(TupleType tt,boolean rulesSelected) {
        if (tt.isMp()) rulesMpSelected=rulesSelected;
        else if (tt.isDo()) rulesDoSelected=rulesSelected;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list are seen by
     * the model and by persist.
     */
    public void setHistoric(TupleType tt,ArrayList<Tuple> historic) {
        if (tt.isMp()) historicMp=historic;
        else if (tt.isDo()) historicDo = historic;
    }
    
    /**
     * Returns the live list, not a copy, and returns null for a type that is neither MP nor DO.
     */
    public ArrayList<Tuple> getHistoric(TupleType tt) {
        if (tt.isMp()) return historicMp;
        else if (tt.isDo()) return historicDo;
        return null;
    }
    
    public void setYears(TupleType tt,int years) {
        if (tt.isMp()) yearsMp=years;
        else if (tt.isDo()) yearsDo=years;
    }
    
    /**
     * Returns 0 for a type that is neither MP nor DO, and also for any type whose year count was
     * never set.
     */
    public int getYears(TupleType tt) {
        if (tt.isMp()) return yearsMp;
        else if (tt.isDo()) return yearsDo;
        return 0;
    }

    /**
     * Seeds the historic of type tt with the tuples inside a one-year window. The window starts at
     * the first date of orTuples, or at the current time when getTuplesRange returns null. A range
     * starting at time T gives the interval [T, T plus one year], and Calendar.add handles month
     * and leap-year lengths. The tuples cut to that interval are filtered by type and stored with
     * the year count.
     */
    private void asign(TupleType tt) {
        //Obtiene el rango de fechas de la lista de tuplas
        Date[] tuplesRange = TupleListUtilities.getTuplesRange(orTuples);
        //Inicio del rango, o la fecha actual si no hay rango
        Date from = (tuplesRange!=null)?tuplesRange[0]:Calendar.getInstance().getTime();
        // The same value sets the window length and the year count passed to setYears, so the two
        // stay consistent if it changes.
        int years = 1;
        Calendar c = Calendar.getInstance();
        c.setTime(from);
        c.add(Calendar.YEAR, years);
        Date to = c.getTime();
        IInterval interval = IntervalFactory.create(from, to);
        //Rutina de corte de tuplas usando el intervalo temporal dado por interval
        List<Tuple> cutTupleList = TupleListUtilities.cutTupleList(interval,orTuples);
        ArrayList<Tuple> filteredTuples = new ArrayList<Tuple>();

        // Keeps only tuples whose type equals tt exactly, a stricter test than the isMc and isDonp
        // checks used by the subset filters.
        for (Tuple t : cutTupleList) {
            if (t.getTupleType().equals(tt)) {
                filteredTuples.add(t);
            }
        }
        setHistoric(tt, filteredTuples);
        setYears(tt, years);
    }
}
