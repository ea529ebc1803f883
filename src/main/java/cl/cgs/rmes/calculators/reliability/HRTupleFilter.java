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
 * Valida primero el modo de falla y la configuracion del subsistema, y luego
 * la tolerancia de duracion (negativa significa sin filtro).
 */
public class HRTupleFilter implements TupleFilter {

    private Chain chain;
    private HRConfigManager manager;
    private IMesNode node;
    /**
     * A negative tolerance turns the duration check off; any value of 0 or more enables it.
     */
    private double durationTolerance = -1;

    public HRTupleFilter() {
    }

    public HRTupleFilter(Chain chain, HRConfigManager manager) {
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
	// contiene las propiedades de configuracion para este subsistema
	HRConfigContainer container;

	if (this.manager != null) {
	    // The failure mode can be null, and that null case is handled by the include-null settings
	    // in acceptTuple.
	    fm = this.chain.getSimocaManager().getFailureMode(tuple.getFailureModeId(), ss);
	    container = manager.getContainer(ss);
	} else {
	    throw new RuntimeException("manager nulo");
	}
	return acceptTuple(tuple, fm, container);
    }

    public boolean acceptTuple(Tuple tuple, FailureModeRf fm, HRConfigContainer container) {
	MesTupleType mtt = tuple.getMesTupleType();
	String fmId = tuple.getFailureModeId();
	int durInSecs = tuple.getDurInSecs();
	return acceptTuple(mtt, fmId, durInSecs, fm, container);
    }

    public boolean acceptTuple(
	    MesTupleType tupleType,
	    String tupleFmId,
	    int tupleDurInSecs,
	    FailureModeRf tupleFm,
	    HRConfigContainer nodeContainer) {

	// For an included subsystem, MC/MP stops pass only if their failure mode, or the null-mode
	// setting, is allowed. For an excluded subsystem every MC/MP stop is rejected, while other
	// types go on to the tolerance check.
	if (nodeContainer.isIncluded()) {
	    if (tupleType.isMc() || tupleType.isMp()) {
		if (tupleFm == null) {
		    if (tupleType.isMc()) {
			if (!nodeContainer.isIncludeNullFailureModeMc()) {
			    return false;
			}
		    }
		    if (tupleType.isMp()) {
			if (!nodeContainer.isIncludeNullFailureModeMp()) {
			    return false;
			}
		    }

		} else {

		    if (!nodeContainer.includeFailureMode(tupleFmId, tupleType)) {
			return false;
		    }

		}
	    }
	} else {
	    if (tupleType.isMc() || tupleType.isMp()) {
		return false;
	    }
	}

	// si no seteo validacion de tolerancia
	if (durationTolerance < 0.0) {
	    return true;
	}

	// comparo la duracion de la detencion con la tolerancia
	double durInHours = DurationUtil.getSecsToHours(tupleDurInSecs);
	// The comparison is strict: with a tolerance of 1.0, a 3600 s stop (1.0 h) is rejected and a
	// 3601 s stop passes.
	return (durInHours > durationTolerance) ? true : false;
    }
}
