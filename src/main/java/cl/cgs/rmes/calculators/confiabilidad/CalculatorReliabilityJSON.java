package cl.cgs.rmes.calculators.confiabilidad;

import cl.cgs.rmes.calculators.reliability.HRCalculator;
import cl.cgs.rmes.calculators.reliability.HRCalculatorException;
import cl.cgs.rmes.calculators.reliability.HRCalculatorPro;
import cl.cgs.rmes.calculators.reliability.HRData;
import cl.cgs.rmes.calculators.reliability.HRSubsystemData;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemVisitor;
import cl.cgs.rmes.ide.utilities.configurator.reliability.HRConfigManager;
import cl.cgs.rmes.imported.distributions.ARmesDistribution;
import cl.cgs.rmes.imported.distributions.RmesWeibull3P;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * Clase CalculatorReliabilityJSON para el cálculo de la confiabilidad
 * de los subsistemas en formato JSON 
 */

public class CalculatorReliabilityJSON {
	
	/**
	 * Builds reliability-curve JSON per subsystem. Subsystems without reliability data are left
	 * out of the result.
	 */
	private static final transient PluginLogger LOG = PluginServices
			.getLogger(CalculatorReliabilityJSON.class);

	/**
	 * Returns JSON text keyed by subsystem. If the reliability calculation throws, the error is
	 * logged and the map is returned empty or partly filled.
	 */
	public static Map<Subsystem, String> GenerateJSON(Chain chain,IInterval interval){
		//15 Obtengo la fecha ToDate	
		Date toDate = interval.getToAsDate();
		
		final Map<Subsystem,String> reliabilityPoints = new HashMap<>();
		final List<Subsystem> ssList = new ArrayList<>();
		final Subsystem root = chain.getRootSubsystem();	
		
		//1- Lista de subsistemas en preorden
		root.preOrden(new ISubsystemVisitor() {
			public void visit(Subsystem ss) {
				// The pre-order list fixes both the set of subsystems passed to the calculator and
				// the output order.
				ssList.add(ss);
			}
		});
		//2. Hago Try Catch para calcular la confiabilidad
		try {			
			//3. Inicializo el gestor de configuración con la cadena
			
			HRConfigManager manager = new HRConfigManager();
			// The manager must be initialised with this chain before the calculator reads its
			// settings.
			manager.init(chain);
			// 4. Calculadora de confiabilidad
			
			HRCalculatorPro calculator = new HRCalculatorPro();		
			// 5. La instancia de HRData
			HRData hRData = calculator.calculate(chain,interval,manager, ssList);
			// 6. Ciclo de la lista anterior.
			
			for(Subsystem ss: ssList){
				// 7. Asigno la variable a la clase local con el get del HRData HRSubsystemData.
				HRSubsystemData hRSubsystemData = hRData.get(ss);
				
				//8. Construyo la tupla JSON 
				JSONObject jsonObject = new JSONObject(); 
				
				// This placeholder is only replaced for leaves. A non-leaf keeps a non-null value
				// and is nulled by the later block through the isLeaf check.
				Date tupleUp = Calendar.getInstance().getTime();
				
				if(ss.isLeaf()){
					tupleUp = ss.getLastTuplePowerUp();
					if(tupleUp != null){	
						//6- Muestro la fecha en formato de yyyy-MM-dd
						SimpleDateFormat nf = new SimpleDateFormat("yyyy-MM-dd");
						//obtengo la fecha como un string desde la fecha del ultimo encendido				
						String startDate = nf.format(ss.getLastTuplePowerUp());	
						
						//10 Obtengo la fecha lastTuplePowerUp
						Date lastTuplePowerUp = ss.getLastTuplePowerUp();
						//11 Obtengo el tiempo de running transcurrido en horas
						long difference = toDate.getTime() - lastTuplePowerUp.getTime();
						// Milliseconds per hour: 1000 * 60 * 60 = 3600000.
						int  MILLI_TO_HOUR = 1000 * 60 * 60;
						// Long divided by int is integer division, so the hours are whole and the
						// fraction is dropped. For example, 5400000 ms gives 1.0, not 1.5.
						double runningTime = difference/MILLI_TO_HOUR;				
	
						//11B obtengo la confiabilidad
						double currentReliability = 0;
						
						//12 Agrego al objectjSON el String fecha de comienzo.
						jsonObject.put("start_date", startDate);
						//13 Agrego al objetjSON el número Double con el Running Tiempo 
						jsonObject.put("running_time", runningTime);							
	
						// A power-up after the interval end gives a negative running time, which
						// has no reliability value.
						if(runningTime < 0){
							jsonObject.put("current_reliability", null);						
						} else {
							if(hRSubsystemData != null) {
									ARmesDistribution dist = hRSubsystemData.getDistribution();
									currentReliability = dist.getReliability(runningTime); 
									//14 Agrego currentReliability a la tupla JSON.
									jsonObject.put("current_reliability", currentReliability);		
							} else {
								jsonObject.put("current_reliability", null);										
							}
						
						}
					}
				} 
				
				// Los nodos no hoja o sin encendido registrado quedan en nulo.
				if(!ss.isLeaf() || tupleUp==null){
					// These keys overwrite any values set above, so non-leaves and leaves without
					// a power-up always show null.
					jsonObject.put("start_date", null);
					jsonObject.put("running_time", null);
					jsonObject.put("current_reliability", null);
				}
				
				// Only subsystems with reliability data get a "data" curve and an entry in the
				// result map.
				if(hRSubsystemData != null) {	
						//31. Obtengo la distribución de HRSubsystem Data
						ARmesDistribution dist = hRSubsystemData.getDistribution();

						//17. Variable cuyo valor es el mínimo double positivo
						double min = Double.MIN_VALUE;
						// A three-parameter Weibull starts its curve at its location parameter
						// gamma.
						if(dist instanceof RmesWeibull3P){ 
							RmesWeibull3P w3p = (RmesWeibull3P)dist;
							//18. Para Weibull 3P se parte desde el parámetro gamma.
							min = w3p.getGamma();
						}

						//19. Variable "max" con el límite superior de la distribución
						double max = hRSubsystemData.getDistributionUpperLimit();
						// 50 steps with an inclusive loop give 51 points from min to max. For
						// example, min 0 and max 100 give x = 0, 2, 4, …, 100.
						int steps = 50;
						//20. Variable "rate" para la divisón de max y min por la cantidad de pasos.
						double rate = (max-min)/steps;
			            JSONArray jsonArray= new JSONArray();
						//22. Recorro el ciclo por paso de tal forma que sea máximo de i.
			            for(int i=0;i<=steps;i++){
			            	//23.Obtengo la variable X como el paso del ciclo por rate y lo sumo al valor de variable Min
			            	double x = (i*rate) + min;
			            	//24.Obtengo la variable Y como el valor de la confiablidad  con coordenada X
			            	double y = dist.getReliability(x);
			            	
			            	//Coloco el par de puntos x, y en un arreglo JSON. 
			            	JSONArray jsonPointsArray = new JSONArray();
			            	// Each point is a two-element array [x, R(x)].
			            	jsonPointsArray.add(x);
			            	jsonPointsArray.add(y);
			            	//Agrego al arreglo de JSON de puntos en reliabilidad.
			            	jsonArray.add(jsonPointsArray);
			            	
			            }	
			            
			            jsonObject.put("data", jsonArray);
			            // The JSON text is stored only after the "data" curve has been added.
			            reliabilityPoints.put(ss, jsonObject.toJSONString());
				}	
			}	
		//25. Catch para excepción si les "HRCalculatorException".
		} catch (HRCalculatorException ex) {
			LOG.error(ex);
		}
		//26. Regreso el mapa de JSON por subsistema.
		return reliabilityPoints;	
	}
	
	/**
	 * Builds the same structure as GenerateJSON by concatenating strings by hand instead of using
	 * JSONObject.
	 */
	public static Map<Subsystem, String> GenerateJSONCopiaDeSeguridad(Chain chain,IInterval interval){
		//15 Obtengo la fecha ToDate	
		Date toDate = interval.getToAsDate();
		
		final Map<Subsystem,String> reliabilityPoints = new HashMap<>();
		final List<Subsystem> ssList = new ArrayList<>();
		final Subsystem root = chain.getRootSubsystem();		
		
		//4. Obtenemos la lista de Subsistemas con sus respectivos nodos hijos.
		root.preOrden(new ISubsystemVisitor() {
			public void visit(Subsystem ss) {
				ssList.add(ss);
			}
		});
		
		try {			
			//1- Instancio la calculadora y el gestor de configuración
			
			HRCalculator calculator = new HRCalculator();		
			HRConfigManager manager = new HRConfigManager();
			//2- Inicializo el gestor con la cadena		 	
			manager.init(chain);
			//4- Obtengo la variable hRData asignándole la respectiva instancia de HRData con el metodo calculate
			HRData hRData = calculator.calculate(interval,chain.getRootSubsystem(),manager, ssList);
			//5- Realizo ciclo por cada subsistema que se encuentra en la lista .
			for(Subsystem ss: ssList){
				HRSubsystemData hRSubsystemData = hRData.get(ss);
				
				//6- Construyo la tupla JSON 
				StringBuilder builder = new StringBuilder();
				
				//7- Fecha actual por defecto
				Date tupleUp = Calendar.getInstance().getTime();
				
				//8- Abro la llave del objeto
				builder.append("{");	
				
				if(ss.isLeaf()){
					tupleUp = ss.getLastTuplePowerUp();
					if(tupleUp != null){	
						//6- Muestro la fecha en formato de yyyy-MM-dd
						SimpleDateFormat nf = new SimpleDateFormat("yyyy-MM-dd");
						//obtengo la fecha como un string desde la fecha del ultimo encendido				
						String startDate = nf.format(ss.getLastTuplePowerUp());	
						
						//10 Obtengo la fecha lastTuplePowerUp
						Date lastTuplePowerUp = ss.getLastTuplePowerUp();
						//11 Obtengo el tiempo de running transcurrido en horas
						long difference = toDate.getTime() - lastTuplePowerUp.getTime();
						// Same integer division as in GenerateJSON, so the running time is in
						// whole hours.
						int  MILLI_TO_HOUR = 1000 * 60 * 60;
						double runningTime = difference/MILLI_TO_HOUR;				
	
						//11B obtengo la confiabilidad
						double currentReliability = 0;
						
						//12 Agrego al objectjSON el String fecha de comienzo.
						builder.append("\"start_date\":\"");
						builder.append(startDate);
	
						//13 Agrego al objetjSON el número Double con el Running Tiempo 
						builder.append("\",\"running_time\":\"");
						builder.append(runningTime);
						
	
						//14 Agrego currentReliability a la tupla JSON.
						builder.append("\",\"current_reliability\":");				
	
						if(runningTime < 0 ){
							builder.append("null").append(','); 
						} else {
							if(hRSubsystemData != null) {
								ARmesDistribution dist = hRSubsystemData.getDistribution();									
								currentReliability = dist.getReliability(runningTime);
							} else {
								builder.append("null").append(','); 
							}
						builder.append(currentReliability).append(','); 
						}
					}
				} 
			
				if(!ss.isLeaf() || tupleUp==null){
					builder.append("\"start_date\":");
					builder.append("null");
					builder.append(",\"running_time\":");
					builder.append("null");
					builder.append(",\"current_reliability\":");
					builder.append("null").append(',');				
				
				}
				
				// The "data" array is opened for every subsystem. The object is only closed and
				// stored when reliability data exists.
				builder.append("\"data\":[");
					if(hRSubsystemData != null) {	
							ARmesDistribution dist = hRSubsystemData.getDistribution();
		
							double min = Double.MIN_VALUE;
							if(dist instanceof RmesWeibull3P){ 
								RmesWeibull3P w3p = (RmesWeibull3P)dist;
								min = w3p.getGamma();
							}
							
							double max = hRSubsystemData.getDistributionUpperLimit();
							int steps = 50;
							double rate = (max-min)/steps;
							// The points map is filled but not read in this method.
							Map<Double,Double> points = new TreeMap<Double, Double>();
				            for(int i=0;i<=steps;i++){
				            	double x = (i*rate) + min;
				            	double y = dist.getReliability(x);
				            	points.put(x, y);
				            	builder.append('[');
				            	builder.append(String.valueOf(x));
				            	builder.append(",");
				            	builder.append(String.valueOf(y));
				            	builder.append("],");
				            }	
				            
				            // Reemplazo la última coma por el cierre del arreglo
				            int length = builder.length();
							// Every point ends with "],", so the final comma is replaced by "]" to
							// close the array. This relies on at least one point having been
							// written.
							builder.replace(length-1, length, "]");							
							builder.append("}");
						reliabilityPoints.put(ss, builder.toString());
					}
					
			}	

		} catch (HRCalculatorException ex) {
			LOG.error(ex);
		}
		return reliabilityPoints;	
	}
}
