/*
 * Works out average stop behaviour for one system and tuple type from historic event tuples, then
 * projects future fixed stops from those averages. Each constructor walks the tuples from
 * getTuplesFromSource in list order. It keeps those that start at or after a moving cursor, match
 * the tuple type and end by the interval's end, and merges each chain of overlapping followers
 * into one stop. From these stops it averages time between stops, repair time, cost, holgura and
 * desfase; the second constructor also filters by failure mode. getTuples lazily runs
 * calculateTuples, which repeats gap and stop lengths from lastStop until OpmDataController.END,
 * building each tuple through the subclass's createTuple.
 */
package cl.cgs.opm.core.elements.systems.data.rules.criterios;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.core.elements.systems.data.OPMTuplaFija;
import cl.cgs.opm.core.elements.systems.data.OPMTupleCase;
import cl.cgs.opm.core.elements.systems.data.rules.OPMCriterio;
import cl.cgs.opm.core.elements.systems.data.rules.OPMSource;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.manager.RmesDateManager;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;

import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public abstract class OPMCriterioAverage extends OPMCriterioTT{

	private final static transient PluginLogger logger = PluginServices.getLogger(OPMCriterioAverage.class);

	/**
	 * Historic span the averages were taken from; toString prints its bounds.
	 */
	protected final IInterval interval;
	/**
	 * Mean hours from the previous stop's end (or the interval start) to the next stop's start; -1
	 * when no stop was found.
	 */
	protected double frecuencia;
	/**
	 * Mean hours from a stop's start to the latest end among its merged tuples; -1 when no stop
	 * was found.
	 */
	protected double duracion;
	/**
	 * Mean cost per stop, where a merged stop contributes its hour-weighted cost; -1 when no stop
	 * was found.
	 */
	protected double costo;

	/**
	 * -1 when no counted tuple carried a value, 0 once any carried 0, otherwise the integer mean
	 * of the values.
	 */
	private double desfaseFrecuencia;
	/**
	 * Same rules as desfaseFrecuencia, except that the failure-mode constructor falls back to 0
	 * instead of -1.
	 */
	private double holgura;

	/**
	 * Null until the first getTuples call fills it.
	 */
	private List<OPMTuplaFija> tuples;

	/**
	 * Start, not end, of the last stop counted; getNextStop projects from here.
	 */
	protected Date lastStop;

	/**
	 *
	 * @param system System to which this criterio belongs
	 * @param tt of this criterio
	 * @param interval in which the average was calculated
	 * @param source of the historic information
	 */
	public OPMCriterioAverage(OPMSystem system, TupleType tt,IInterval interval, OPMSource source) {
		super(OPMCriterio.Average, system, tt,source);
		this.interval = interval;
		Date from = interval.getFromAsDate(); // inicio del intervalo
		Date to = interval.getToAsDate(); // fin del intervalo
		// With no stop found, lastStop stays at the interval start.
		lastStop = from;

		//Calculo de las las variables medias
		int holguras = 0;
		// holguraFija turns true once any tuple has holgura 0, after which the result is 0
		// whatever else is seen. holguraLibre stays true only while no tuple has carried a value
		// other than -1. The desfase flags below follow the same rules.
		int holguraCount = 0;
		boolean holguraFija = false;
		boolean holguraLibre = true;
		int desfasesFrec = 0;
		int desfasesFrecCount = 0;
		boolean desfasesFrecFija = false;
		boolean desfasesFrecLibre = true;
		int n = 0;
		double tbf = 0;
		double ttr = 0;
		double costoTotal = 0;
		boolean hasData = false;

		//Obtener todas las tuplas eventos
		List<OPMTupleCase> tupleCases = getTuplesFromSource();


		//recorrer las tuplas en busqueda
		if(tupleCases != null) {
			// i is moved past merged tuples further down, so a merged tuple is not visited again
			// as its own stop.
			for(int i=0; i<tupleCases.size();i++) {
				OPMTupleCase tuple = tupleCases.get(i);

				// from is a cursor moved to each stop's end, so a tuple that starts inside an
				// earlier merged stop is skipped.
				if(!from.after(tuple.getFromAsDate())) {

					//Tipo de tupla que se pide
					if(tuple.getTupleType().equals(tt)) {

						// The stop must end no later than the interval's end to be counted.
						if(!to.before(tuple.getToAsDate())) {
							//Verificar si tiene tuplas solapadas

							//Buscar hasta que no encuentre tuplas solapadas
							boolean traslape = true;
							// Each next tuple is compared with the one just before it, not with
							// the chain's latest end. For example, with A 0-10 h, B 5-6 h and C
							// 8-12 h, B joins (5 < 10) but C is compared with B (8 is not before
							// 6), so the chain stops.
							int offset = 0;
							List<OPMTupleCase> traslapadas = new ArrayList<OPMTupleCase>();

							while(traslape) {
								//Verificar las otras tuplas
								if(i+1+offset < tupleCases.size()) {
									OPMTupleCase currentTuple = tupleCases.get(i+offset);
									OPMTupleCase nextTuple = tupleCases.get(i+1+offset);

									//verificar solapamiento
									if(nextTuple.getFromAsDate().before(currentTuple.getToAsDate())) {
										//Existe traslape
										traslapadas.add(nextTuple);
										offset++;

									} else {
										traslape = false;
									}
								} else {
									traslape = false;
								}
							}

							// End of the whole stop: the first tuple's end, pushed out by any
							// merged tuple that ends later.
							Date fijaEnd;
							if(traslapadas.size() > 0 ) {
								//calcular el caso de solapamiento
								double holguraTotal = -1;
								double holguraDuracion = 0;//para truco de unificacion
								double desfaseFrecTotal = -1;
								double desfaseFrecDuracion = 0;

								// Hour-weighted cost. For example, 100 over 2 h plus 40 over 1 h
								// gives (200 + 40) / 3 = 80 for this stop.
								double costoDuracion = tuple.getCost() * tuple.getDurInHours();
								double duracionTotal = tuple.getDurInHours();

								//holguras
								RmesDateManager.toDate(tuple.getFrom());
								fijaEnd = RmesDateManager.toDate(tuple.getTo());

								// A value of -1 carries no holgura. A value of 0 fixes it, with a
								// weight of 1 so the stop's share is 0. Any other value is
								// weighted by hours unless holgura is already fixed.
								switch (tuple.getHolgura()){

									case -1:
										break;
									case 0:
										//si la holgura es fija, considerarla dentro de la unificacion
										holguraTotal = 0;
										holguraDuracion = 1;
										holguraFija = true;
										holguraLibre = false;
										break;
									default:
										if(!holguraFija){
											holguraTotal = tuple.getHolgura() * tuple.getDurInHours();
											holguraDuracion = tuple.getDurInHours();

											holguraLibre = false;
										}
										break;
								}

								// Same three-way rule as holgura, applied to the frequency offset.
								switch (tuple.getDesfaceFrecuencia()){

									case -1:
										break;
									case 0:
										//si el desfase es fijo, considerarlo dentro de la unificacion
										desfaseFrecTotal = 0;
										desfaseFrecDuracion = 1;

										desfasesFrecFija = true;
										desfasesFrecLibre = false;
										break;
									default:
										if(!desfasesFrecFija) {
											desfaseFrecTotal = tuple.getDesfaceFrecuencia() * tuple.getDurInHours();
											desfaseFrecDuracion = tuple.getDurInHours();

											desfasesFrecLibre = false;
										}
										break;
								}


								// from stays at the end of the previous stop, so the tbf added
								// below for this stop is measured from there.
								for(OPMTupleCase tupla:traslapadas){
									costoDuracion += tupla.getCost() * tupla.getDurInHours();
									duracionTotal += tupla.getDurInHours();

									// Keeps the stop's end at the latest end in the chain.
									if(fijaEnd.before(RmesDateManager.toDate(tupla.getTo()))){
										fijaEnd = RmesDateManager.toDate(tupla.getTo());
									}

									//holgura
									if(!holguraFija){
										switch (tupla.getHolgura()){

											case -1:
												break;
											case 0:
												holguraTotal = 0;
												holguraDuracion = 1;
												holguraFija = true;
												holguraLibre = false;
												break;
											default:
												holguraTotal += tupla.getHolgura() * tupla.getDurInHours();
												holguraDuracion += tupla.getDurInHours();
												holguraLibre = false;
												break;
										}
									}

									//desfase
									if(!desfasesFrecFija){
										switch (tupla.getDesfaceFrecuencia()){

											case -1:
												break;
											case 0:
												desfaseFrecTotal = 0;
												desfaseFrecDuracion = 1;
												desfasesFrecFija = true;
												desfasesFrecLibre = false;
												break;
											default:
												desfaseFrecTotal += tupla.getDesfaceFrecuencia() * tupla.getDurInHours();
												desfaseFrecDuracion += tupla.getDurInHours();
												desfasesFrecLibre = false;
												break;
										}
									}
								}

								//promediar la holgura y desfase de frecuencia
								// A zero duration means no value was weighted, so nothing is
								// added or counted; the int cast drops fractions, e.g. 7.9
								// becomes 7.
								desfasesFrec += desfaseFrecDuracion != 0 ? (int)(desfaseFrecTotal/desfaseFrecDuracion):0;
								// The stop counts as one value only when some tuple gave a weight.
								if(desfaseFrecDuracion != 0) desfasesFrecCount++;

								holguras += holguraDuracion != 0 ? (int)(holguraTotal/holguraDuracion):0;
								// The holgura count follows the same rule.
								if(holguraDuracion != 0) holguraCount++;

								//promediar costos
								costoTotal += costoDuracion / duracionTotal;

							} else {

								//holguras
								RmesDateManager.toDate(tuple.getFrom());
								// A single-tuple stop adds its raw cost, holgura and desfase, with
								// no hour weighting.
								fijaEnd = RmesDateManager.toDate(tuple.getTo());
								//costos
								costoTotal += tuple.getCost();

								//holguras
								if(!holguraFija){

									switch (tuple.getHolgura()){
										case -1:
											break;
										case 0:
											// A fixed zero discards the sum gathered so far.
											holguras = 0;
											holguraFija = true;
											holguraLibre = false;
											break;
										default:
											holguras += tuple.getHolgura();
											holguraCount++;
											holguraLibre = false;
											break;
									}
								}

								if(!desfasesFrecFija){
									switch (tuple.getDesfaceFrecuencia()){

										case -1:
											break;
										case 0:
											desfasesFrec = 0;
											desfasesFrecFija = true;
											desfasesFrecLibre = false;
											break;
										default:
											desfasesFrec += tuple.getDesfaceFrecuencia();
											desfasesFrecCount++;
											desfasesFrecLibre = false;
											break;
									}
								}
							}

							//setear fin del caso
							i += offset;

							//Interval
							 n++;
							// Time between stops runs from the cursor to this stop's start, and
							// repair time from its start to fijaEnd. For example, from 0 h, stops
							// at 10-12 h and 20-21 h give tbf = 10 + 8 = 18 and ttr = 2 + 1 = 3,
							// so with n = 2 frecuencia is 9 and duracion 1.5.
							tbf += new Interval(from, tuple.getFromAsDate()).getDurInHours();
							ttr += new Interval(tuple.getFromAsDate(), fijaEnd).getDurInHours();
							from = fijaEnd;//para que consider el ultimo
							// lastStop records the stop's start, while the cursor above moves to
							// its end.
							lastStop = tuple.getFromAsDate();

							if(!hasData) hasData = true;
							if(!hasData) hasData = true;
						}


					}
				}
			}

		} else {
			// With no tuple list, hasData stays false and every average is set to -1 below.
			logger.warn("Error de puntero a null en: " + system.getName()+", No existen tuplas");
		}

		//puede que no tenga tuplas
		if(hasData) {
			//promedios
			this.frecuencia = n != 0 ? tbf/n  : this.interval.getDurInHours();
			this.duracion = n != 0 ? ttr/n : 1;
			this.costo = n != 0 ? costoTotal/n  : 0;

			//online rules
			if(desfasesFrecLibre){
				// Libre is checked first, then the fixed zero, then the mean.
				this.desfaseFrecuencia = -1;
			}else if(desfasesFrecFija){
				this.desfaseFrecuencia = 0;
			}else{
				// Integer division drops fractions; for example, a sum of 7 over 2 values gives 3.
				this.desfaseFrecuencia = desfasesFrecCount > 0 ? desfasesFrec/desfasesFrecCount : -1;
			}

			if(holguraLibre){
				this.holgura = -1;
			}else if(holguraFija){
				this.holgura = 0;
			}else{
				this.holgura = holguraCount != 0 ?  holguras/holguraCount : -1;
			}

		} else {
			// All -1 marks "no stop found"; calculateTuples checks frecuencia and duracion for
			// this.
			this.frecuencia = -1;
			this.duracion = -1;
			this.costo = -1;
			this.holgura = -1;
			this.desfaseFrecuencia = -1;
		}
	}


	//Constructor con failMode
	public OPMCriterioAverage(OPMSystem system, TupleType tt,IInterval interval, OPMSource source, List<FailureModeRf> failModeFilter) {

		// Same averaging as the first constructor, except that a stop, and each tuple merged into
		// it, must have a failure-mode id equal to the code of some failModeFilter entry.
		super(OPMCriterio.Average, system, tt,source);
		this.interval = interval;
		Date from = interval.getFromAsDate(); // inicio del intervalo
		Date to = interval.getToAsDate(); // fin del intervalo
		lastStop = from;

		//Calculo de las las variables medias
		int holguras = 0;
		int holguraCount = 0;
		boolean holguraFija = false;
		boolean holguraLibre = true;

		int desfasesFrec = 0;
		int desfasesFrecCount = 0;
		boolean desfasesFrecFija = false;
		boolean desfasesFrecLibre = true;

		int n = 0;
		double tbf = 0;
		double ttr = 0;
		double costoTotal = 0;
		boolean hasData = false;

		//Obtener todas las tuplas eventos
		List<OPMTupleCase> tupleCases = this.getTuplesFromSource();


		//recorrer las tuplas en busqueda
		if(tupleCases != null) {
			for(int i=0; i<tupleCases.size();i++) {
				OPMTupleCase tuple = tupleCases.get(i);

				if(!from.after(tuple.getFromAsDate())) {

					//Tipo de tupla que se pide
					if(tuple.getTupleType().equals(tt)) {

						if(!to.before(tuple.getToAsDate())) {
							//Buscar el failmode
							for(FailureModeRf fmode : failModeFilter){
								// The stop is processed once for each filter entry whose code
								// equals the tuple's failure-mode id.
								if(tuple.getFailureModeId().equals(fmode.getCode())){

									//Buscar hasta que no encuentre tuplas solapadas
									boolean traslape = true;
									int offset = 0;
									List<OPMTupleCase> traslapadas = new ArrayList<OPMTupleCase>();

									while(traslape) {
										//Verificar las otras tuplas
										if(i+1+offset < tupleCases.size()) {
											OPMTupleCase currentTuple = tupleCases.get(i+offset);
											OPMTupleCase nextTuple = tupleCases.get(i+1+offset);

											//Verificar tambien el modo de falla de las traslapadas
											boolean nextIsValid = false;
											// A following tuple whose failure mode is not in the
											// filter ends the chain even if it overlaps.
											for(FailureModeRf nextfmode : failModeFilter){
												if(nextTuple.getFailureModeId().equals(nextfmode.getCode())){
													nextIsValid = true;
												}
											}

											//verificar solapamiento
											if(nextTuple.getFromAsDate().before(currentTuple.getToAsDate()) && nextIsValid) {
												//Existe traslape
												traslapadas.add(nextTuple);
												offset++;

											} else {
												traslape = false;
											}
										} else {
											traslape = false;
										}
									}

									Date fijaEnd;
									if(traslapadas.size() > 0) {
										//calcular el caso de solapamiento del modo de falla
										double holguraTotal = -1;
										double holguraDuracion = 0;
										double desfaseFrecTotal = -1;
										double desfaseFrecDuracion = 0;

										double costoDuracion = tuple.getCost() * tuple.getDurInHours();
										double duracionTotal = tuple.getDurInHours();

										//------Calcular los promedios ----

										//holguras
										RmesDateManager.toDate(tuple.getFrom());
										fijaEnd = RmesDateManager.toDate(tuple.getTo());

										// Holgura rules match the first constructor.
										switch (tuple.getHolgura()){

											case -1:
												break;
											case 0:
												//si la holgura es fija, considerarla dentro de la unificacion
												holguraTotal = 0;
												holguraDuracion = 1;

												holguraFija = true;
												holguraLibre = false;
												break;
											default:
												if(!holguraFija){
													holguraTotal = tuple.getHolgura() * tuple.getDurInHours();
													holguraDuracion = tuple.getDurInHours();

													holguraLibre = false;
												}
												break;
										}

										switch (tuple.getDesfaceFrecuencia()){

											case -1:
												break;
											case 0:
												//si el desfase es fijo, considerarlo dentro de la unificacion
												desfaseFrecTotal = 0;
												desfaseFrecDuracion = 1;

												desfasesFrecFija = true;
												desfasesFrecLibre = false;
												break;
											default:
												if(!desfasesFrecFija) {
													desfaseFrecTotal = tuple.getDesfaceFrecuencia() * tuple.getDurInHours();
													desfaseFrecDuracion = tuple.getDurInHours();

													desfasesFrecLibre = false;
												}
												break;
										}

										// Merged tuples add weighted cost, extend fijaEnd and feed
										// holgura and desfase until those become fixed.
										for(OPMTupleCase tupla:traslapadas){
											costoDuracion += tupla.getCost() * tupla.getDurInHours();
											duracionTotal += tupla.getDurInHours();

											if(fijaEnd.before(RmesDateManager.toDate(tupla.getTo()))){
												fijaEnd = RmesDateManager.toDate(tupla.getTo());
											}

											//holgura
											if(!holguraFija){
												switch (tupla.getHolgura()){

													case -1:
														break;
													case 0:
														holguraTotal = 0;
														holguraDuracion = 1;
														holguraFija = true;
														holguraLibre = false;
														break;
													default:
														holguraTotal += tupla.getHolgura() * tupla.getDurInHours();
														holguraDuracion += tupla.getDurInHours();
														holguraLibre = false;
														break;
												}
											}

											//desfase
											if(!desfasesFrecFija){
												switch (tupla.getDesfaceFrecuencia()){

													case -1:
														break;
													case 0:
														desfaseFrecTotal = 0;
														desfaseFrecDuracion = 1;
														desfasesFrecFija = true;
														desfasesFrecLibre = false;
														break;
													default:
														desfaseFrecTotal += tupla.getDesfaceFrecuencia() * tupla.getDurInHours();
														desfaseFrecDuracion += tupla.getDurInHours();
														desfasesFrecLibre = false;
														break;
												}
											}

										}


										//promediar la holgura y desfase de frecuencia
										desfasesFrec += desfaseFrecDuracion != 0 ? (int)(desfaseFrecTotal/desfaseFrecDuracion):0;
										if(desfaseFrecDuracion != 0) desfasesFrecCount++;
										holguras += holguraDuracion != 0 ? (int)(holguraTotal/holguraDuracion):0;
										if(holguraDuracion != 0) holguraCount++;

										//promediar costos
										costoTotal += costoDuracion / duracionTotal;

									} else {

										//holguras
										RmesDateManager.toDate(tuple.getFrom());
										fijaEnd = RmesDateManager.toDate(tuple.getTo());
										//costos
										costoTotal += tuple.getCost();

										//holguras
										if(!holguraFija){

											switch (tuple.getHolgura()){
												case -1:
													break;
												case 0:
													holguras = 0;
													holguraFija = true;
													holguraLibre = false;
													break;
												default:
													holguras += tuple.getHolgura();
													holguraCount++;
													holguraLibre = false;
													break;
											}
										}

										if(!desfasesFrecFija){
											switch (tuple.getDesfaceFrecuencia()){

												case -1:
													break;
												case 0:
													desfasesFrec = 0;
													desfasesFrecFija = true;
													desfasesFrecLibre = false;
													break;
												default:
													desfasesFrec += tuple.getDesfaceFrecuencia();
													desfasesFrecCount++;
													desfasesFrecLibre = false;
													break;
											}
										}
									}

									//setear fin del caso
									i += offset;

									//Interval
									n++;
									// The cursor and repair-time bookkeeping match the first
									// constructor.
									tbf += new Interval(from, tuple.getFromAsDate()).getDurInHours();
									ttr += new Interval(tuple.getFromAsDate(), fijaEnd).getDurInHours();
									from = fijaEnd;//para que consider el ultimo
									lastStop = tuple.getFromAsDate();


									if(!hasData) hasData = true;
								}
							}
						}

					}
				}
			}

		} else {
			// hasData stays false, so the -1 branch below runs.
			logger.warn("Error de puntero a null en: " + system.getName()+", No existen tuplas");
		}


		//puede que no tenga tuplas
		if(hasData) {

			//promedios
			this.frecuencia = n != 0 ? tbf/n  : this.interval.getDurInHours();
			this.duracion = n != 0 ? ttr/n : 1;
			this.costo = n != 0 ? costoTotal/n  : 0;

			//online rules
			if(desfasesFrecLibre){
				this.desfaseFrecuencia = -1;
			}else if(desfasesFrecFija){
				this.desfaseFrecuencia = 0;
			}else{
				this.desfaseFrecuencia = desfasesFrecCount > 0 ? desfasesFrec/desfasesFrecCount : -1;
			}

			if(holguraLibre){
				// Here a holgura that never received a value becomes 0, and a zero count also
				// gives 0.
				this.holgura = 0;
			}else if(holguraFija){
				this.holgura = 0;
			}else{
				this.holgura = holguraCount != 0 ?  holguras/holguraCount : 0;
			}

		} else {
			// desfaseFrecuencia is not assigned in this branch, so it keeps its field default of
			// 0.
			this.frecuencia = -1;
			this.duracion = -1;
			this.costo = -1;
			this.holgura = -1;
		}
	}

    @Override
    public double getFrecuencia() {
        return frecuencia;
    }


    @Override
    public double getDuracion() {
        return duracion;
    }

    /**
     * Built once on demand. Later changes to the averages or to lastStop do not rebuild the list.
     */
    @Override
    public List<OPMTuplaFija> getTuples() {
        if(tuples == null) {
            calculateTuples();
        }
        return tuples;
    }

    @Override
    public Date getLastStop() {
        return lastStop;
    }


    /**
     * Projects stops that alternate a gap of frecuencia hours and a stop of duracion hours,
     * starting from lastStop.
     */
    protected void calculateTuples(){
        this.tuples = new ArrayList<>();
        // -1 for both marks that no stops were found, so there is nothing to project.
        if(getFrecuencia() < 0 && getDuracion() < 0){
            return;
        }
        //en este caso el intervalo de tiempo debe ser comparado con el siguiente
        //momento de parada
        GregorianCalendar calendar = new GregorianCalendar();

        calendar.setTime(getLastStop());

        // Hours become whole seconds, dropping any fraction; for example, 9.5 h becomes 34200 s.
        calendar.add(GregorianCalendar.SECOND, (int)(getFrecuencia() * 3600));
        Date next = calendar.getTime();

        // Projection continues while a stop would start before END, so the last stop may end after
        // END.
        while (next.before(OpmDataController.END)){
            // The calendar now points to the stop's end, so the next gap is measured from there.
            calendar.add(GregorianCalendar.SECOND, (int)(getDuracion() * 3600));

            Tuple tuple = new Tuple(next,calendar.getTime());
            //Add tipo de tupla y costo
            tuple.setTupleType(this.tt);
            tuple.setCost(this.costo);
            int holgura = (int) (this.tt.isDo() ? 0 : this.holgura); //if its DO the holgura is 0

            // The subclass turns the generic Tuple into a fixed tuple for the original system.
            OPMTuplaFija fija = createTuple(tuple,this.system.getOriginalSystem());
            tuples.add(fija);
            calendar.add(GregorianCalendar.SECOND, (int)(getFrecuencia() * 3600));
            next = calendar.getTime();

        }
    }

    /**
     * lastStop plus frecuencia, using the same seconds conversion as calculateTuples. With no
     * data, frecuencia is -1, so this is one hour before lastStop.
     */
    @Override
    public Date getNextStop() {

        GregorianCalendar calendar = new GregorianCalendar();

        calendar.setTime(getLastStop());

        //Siguiendo la logica para calcular la frecuencia
        calendar.add(GregorianCalendar.SECOND, (int)(getFrecuencia() * 3600));
        return calendar.getTime();

    }


    @Override
    public String toString() {
        // Criterio key and interval bounds, formatted with the inherited df.
        return criterio.getKey()+" "+df.format(interval.getFromAsDate())+" - "+df.format(interval.getToAsDate());
    }

    /**
     * Builds the concrete fixed tuple for each projected stop.
     */
    public abstract OPMTuplaFija createTuple(Tuple t, Subsystem subsystem);

    public double getDefinedHolgura() {
        return holgura;
    }

    /**
     * Overrides the computed holgura.
     */
    public void setDefinedHolgura(double holgura) {
        this.holgura = holgura;
    }

    public double getDefinedDesfaseFrecuencia() {
        return desfaseFrecuencia;
    }

    /**
     * Overrides the computed frequency offset.
     */
    public void setDefinedDesfaseFrecuencia(double desfaseFrecuencia) {
        this.desfaseFrecuencia = desfaseFrecuencia;
    }
}
