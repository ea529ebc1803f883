package cl.cgs.rmes.calculators.reliability;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;
import cl.cgs.rmes.historicCore.interfacesRf.TupleFilter;
import cl.cgs.rmes.ide.utilities.configurator.reliability.HRConfigContainer;
import cl.cgs.rmes.ide.utilities.configurator.reliability.HRConfigManager;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.utilities.DurationUtil;

/**
 * Valida primero la tolerancia de duracion, luego la inclusion del
 * subsistema y finalmente el modo de falla de las detenciones MC y MP.
 */
public class HRTupleFilterDefault implements TupleFilter {

    private Chain chain;
    private HRConfigManager manager;
    private IMesNode node;
    /**
     * Defaults to 0, so any non-negative duration passes the tolerance check until it is set.
     */
    private double durationTolerance = 0.0D;

    public HRTupleFilterDefault(Chain chain, HRConfigManager manager) {
	this.chain = chain;
	this.manager = manager;
    }

    @Override
    public void setNode(IMesNode node) {
	this.node = node;
    }

    public void setDurationTolerance(double durationTolerance) {
	this.durationTolerance = durationTolerance;
    }

    @Override
    public boolean accept(Tuple iit) {
	if (!(iit instanceof Tuple)) {
	    return true;
	}

	Tuple tuple = iit;
	// tipo de falla. Puede ser nula
	Subsystem ss = (Subsystem) node;
	// obtengo el objeto simocaObject asociado al failureModeId
	FailureModeRf fm;
	// recupero la informacion de configuracion de la actividad que
	// contiene las propiedades de configuracion para este susbsistema
	HRConfigContainer container;
	if (manager != null) {
	    fm = chain.getSimocaManager().getFailureMode(
		    tuple.getFailureModeId(), ss);
	    container = manager.getContainer(ss);
	} else {
	    throw new RuntimeException("manager nulo");
	}
	return acceptTuple(tuple, fm, container);
    }

    public boolean acceptTuple(Tuple tuple, FailureModeRf fm,
	    HRConfigContainer container) {
	MesTupleType mtt = tuple.getMesTupleType();
	String fmId = tuple.getFailureModeId();
	int durInSecs = tuple.getDurInSecs();
	return acceptTuple(mtt, fmId, durInSecs, fm, container);
    }

    public boolean acceptTuple(MesTupleType tupleType, String tupleFmId,
	    int tupleDurInSecs, FailureModeRf tupleFm,
	    HRConfigContainer nodeContainer) {

	// duracion en horas del tuple
	double durInHours = DurationUtil.getSecsToHours(tupleDurInSecs);

	// The tolerance is checked first and is inclusive: with 1.0, a stop of exactly 3600 s passes.
	if (durInHours < durationTolerance) {
	    return false;
	}

	// Unlike HRTupleFilter, an excluded subsystem rejects every type here, not just MC and MP.
	if (!nodeContainer.isIncluded()) {
	    return false;
	}
	// incluye tuple clase mc
	if (tupleType.isMc()) {
	    // si no tiene modo de falla
	    if (tupleFm == null) {
		return nodeContainer.isIncludeNullFailureModeMc();
	    }
	    return nodeContainer.includeFailureMode(tupleFmId, tupleType);
	}
	// incluye tuple clase mp
	if (tupleType.isMp()) {
	    if (tupleFm == null) {
		return nodeContainer.isIncludeNullFailureModeMp();
	    }
	    return nodeContainer.includeFailureMode(tupleFmId, tupleType);
	}
	// Only MC and MP stops can be accepted; every other type is rejected.
	return false;
    }

}
