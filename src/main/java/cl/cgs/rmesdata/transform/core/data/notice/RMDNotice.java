/*
 * Builds a maintenance notice linked to at most one stop or one novelty, and exposes every field
 * through getters and setters. A notice is filled in one of three ways. The two-argument
 * constructors are used by parse, which copies a read-back response field by field. The tupled
 * constructors derive class, descriptions, planner group and work post from the technical location
 * and the tuple type. The mode-taking constructors read location, equipment, planner and class
 * from StopPropertiesManager, and failure names from the manager reached through RMDDataManager.
 * The private getTipo, getModoFalla, getCausa and getSintoma read from whichever source is set, so
 * stop or novelty must be assigned before the split and description helpers run.
 */
package cl.cgs.rmesdata.transform.core.data.notice;

import cl.cgs.engine.transportadores.sap.wsdl.andina.mapping.leer_aviso.DtReadAvisoRes;
import cl.cgs.rmes.common.simocarf.manager.SimocaManagerNew;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.CauseRf;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.SymptomRf;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmesdata.load.pdf.catalogues.RMDCatalogues;
import cl.cgs.rmesdata.transform.core.data.novelty.IRMDNovelty;
import cl.cgs.rmesdata.transform.core.data.stops.IRMDStop;
import cl.cgs.rmesdata.transform.core.manager.stop.StopPropertiesManager;
import cl.cgs.rmesdata.transform.persistence.RMDDataManager;

import java.math.BigInteger;
import java.util.Date;
import java.util.List;

public class RMDNotice implements IRMDNotice {	
	private static final PluginLogger log = PluginServices.getLogger(RMDNotice.class);

	/**
	 * Location value that generateGrupoPlanificacion accepts as a one-segment key when the
	 * technical location contains no '-'.
	 */
	private final String UT0= "PMSC";

	public final String KEY_CODIGO_PUESTO_TRABAJO= "CODIGO_PUESTO_TRABAJO";
	/**
	 * Prefix for work-post property keys; getPuestoTrabajo and the mode stop constructor append
	 * the location and tuple name to it.
	 */
	private final String KEY_PUESTO_TRABAJO = "PUESTO_TRABAJO";
	private final String KEY_GRUPO_PLANIFICADOR= "GRUPO_PLANIFICADOR";	
	
	private final String KEY_UBICACION_TECNICA= "UBICACION_TECNICA";
	private final String KEY_EQUIOPO= "EQUIPO";
	private final String KEY_TYPO= "EQUIPO";
	
	/**
	 * Splits failure codes such as 'A-B' into group and code, and splits planner and work-post
	 * property values; String.split reads it as a regex, where a lone '-' is literal.
	 */
	private final String SEPARATOR_SIMOCA= "-";
	
	private final String SEPARATOR_UT= "-";
	
    /**
     * Default id that every instance carries until setId replaces it.
     */
    public static int NEW_NOTICE_NOT_INCLUDED_CODE= -1;

    private Integer id= NEW_NOTICE_NOT_INCLUDED_CODE;
	/**
	 * Starts as an empty string, not null, because the tupled and mode constructors never set it
	 * and compareTo calls compareTo on it directly.
	 */
	private String numeroAviso ="";
	private String claseAviso = null;
	private String descripcionCorto = null;
	private String descripcionLargo = null;
	private String ubicacionTecnica = null;
	private String equipo = null;
	private String conjunto = null;
	private String grupoPlanificador = null;
	private String centroPlanificador = null;
	private String puestoTrabajo = null;
	private String centroPuestoTrabajo = null;
	private String responsable = null;
	private String autorAviso = null;
	private Date fechaAviso = null;
	private Date fechaInicioAveria =null;
	private Date fechaTerminoAveria =null;
	/**
	 * Only the mode stop constructor sets it, to '1' or null; otherwise it changes only through
	 * its setter.
	 */
	private String indicadorParada=null;

	/**
	 * Position fields are filled by parse from the last response item, or by the constructors'
	 * group/code splits of the failure codes.
	 */
	private String numeroClasificacionPosicion = null;
	private String grupoCodigoParteObj = null;
	private String codigoParteObj = null;
	private String grupoSintomaAveria = null;
	private String codigoSintomaAveria = null;
	private String textoSintoma = null;
	private String textoLargoSintoma = null;
	
	private String numeroClasificacionCausa =null;
	private String grupoCausaAveria = null;
	private String codigoCausaAveria = null;
	private String textoCausa = null;
	private String textoLargoCausa= null;
	
    /**
     * Costs default to 0.0 so their getters return a non-null Double until a setter changes them.
     */
    private Double costoPlanificadoOrden = 0.0;
    private Double costoRealOrden = 0.0;
    private	String numeroOrden= null;
	private String statusOrden= null;	
	
	/**
	 * Comentario personalizado que se enviará en la tabla de notices
	 */
	private String comentario= null;
	
	/**
	 * Source of the type and failure codes; every constructor sets one of stop and novelty and
	 * nulls the other.
	 */
	private IRMDStop stop= null;
	private IRMDNovelty novelty= null;
		
    /**
     * Holds only the number and the stop; parse calls it and then copies the remaining fields from
     * the response.
     */
    public RMDNotice(String numeroAviso, IRMDStop stop) {
    	this.numeroAviso=numeroAviso;
    	this.stop= stop;
    	this.novelty= null;
    }
    
    /**
     * Novelty counterpart of the constructor above; every other field keeps its default.
     */
    public RMDNotice(String numeroAviso, IRMDNovelty novelty) {
    	this.numeroAviso= numeroAviso;
    	this.novelty= novelty;
    	this.stop= null;
    }

	/**
	 * Derives a new notice from the technical location passed as codigoEquipo and from the tuple
	 * type. The order of steps matters: stop is set first because the description helpers read its
	 * codes, and ubicacionTecnica is set before generateGrupoPlanificacion and getPuestoTrabajo,
	 * which split it. numeroAviso stays an empty string.
	 */
	public RMDNotice(
									String codigoEquipo, 
									String nombreEquipo, 
									Date fechaInicioParada, 
									Date fechaTerminoParada,
									TupleType tt,
									String usuarioUltimaMod, 
									String comentario,
									IRMDStop stop) {
		this.stop= stop;
		this.novelty= null;
		
		this.ubicacionTecnica = codigoEquipo;
		
		this.fechaInicioAveria = fechaInicioParada;
		this.fechaTerminoAveria = fechaTerminoParada;
		
		this.claseAviso= generateClaseAviso(tt);
		
		this.autorAviso= "RMES";
		
		generateDescripcionCorto(tt, nombreEquipo);
		generateDescripcionLargo(tt, nombreEquipo, codigoEquipo);
		
		// The planner property value must hold the group and the centre separated by '-'. For
		// example, 'G1-C1' gives group G1 and centre C1. When no value is found, both are empty
		// strings.
		String[] gpArray= generateGrupoPlanificacion();
		this.grupoPlanificador=gpArray[0];
		this.centroPlanificador=gpArray[1];
		
		this.puestoTrabajo= getPuestoTrabajo(tt);
		// The work-post centre is copied from the planner centre rather than looked up on its own.
		this.centroPuestoTrabajo= this.centroPlanificador;		        
		
		// Part, cause and symptom pairs are filled only for isMc types. Each is skipped when its
		// code equals NO_CONFIGURADO. A code that does not split into exactly two parts leaves its
		// pair null: a mode 'P1-01' gives group P1 and code 01, while 'P1' alone leaves both null.
		if  ( tt.isMc() ) {

			if ( ! stop.getModoFalla().equals(Keys.NO_CONFIGURADO) ) {
	        	String[] parteObjArray= generateParteObj();
	        	if ( parteObjArray.length ==  2 ) {
	        		this.grupoCodigoParteObj= parteObjArray[0];
	        		this.codigoParteObj= parteObjArray[1];
	        	}		
			}

			if ( ! stop.getCausaFalla().equals(Keys.NO_CONFIGURADO) ) {
	        	String[] causaArray= generateCausa();
	        	if ( causaArray.length ==  2 ) {
	        		this.grupoCausaAveria= causaArray[0];
	        		this.codigoCausaAveria= causaArray[1];
	        	}
			}

			if ( ! stop.getSintomaFalla().equals(Keys.NO_CONFIGURADO) ) {
	        	String[] sintomaArray= generateSintoma();
	        	if ( sintomaArray.length ==  2 ) {
	        		this.grupoSintomaAveria= sintomaArray[0];
	        		this.codigoSintomaAveria= sintomaArray[1];
	        	}
			}
			
		}
		System.out.println("codigoEquipo["+codigoEquipo+"] tt["+tt+"]");
		System.out.println("grupoPlanificador["+grupoPlanificador+"]");
		System.out.println("centroPlanificador["+centroPlanificador+"]");
		System.out.println("puestoTrabajo["+puestoTrabajo+"]");
		System.out.println("centroPuestoTrabajo["+centroPuestoTrabajo+"]");
		System.out.println("grupoCodigoParteObj["+grupoCodigoParteObj+"]");
		System.out.println("codigoParteObj["+codigoParteObj+"]");
		System.out.println("grupoCausaAveria["+grupoCausaAveria+"]");
		System.out.println("grupoCausaAveria["+grupoCausaAveria+"]");
		System.out.println("codigoCausaAveria["+codigoCausaAveria+"]");
		System.out.println("grupoSintomaAveria["+grupoSintomaAveria+"]");
		System.out.println("codigoSintomaAveria["+codigoSintomaAveria+"]");
		
		this.comentario= comentario;
	}
	
	/**
	 * Same derivation as the stop constructor above, except that the failure codes come from the
	 * novelty's modo, causa and sintoma.
	 */
	public RMDNotice(
									String codigoEquipo, 
									String nombreEquipo, 
									Date fechaInicioParada, 
									Date fechaTerminoParada,
									TupleType tt,
									String usuarioUltimaMod, 
									String comentario,
									IRMDNovelty novelty) {
		this.novelty= novelty;
		this.stop= null;
		
		this.ubicacionTecnica = codigoEquipo;
		
		this.fechaInicioAveria = fechaInicioParada;
		this.fechaTerminoAveria = fechaTerminoParada;
		
		this.claseAviso= generateClaseAviso(tt);
		
		this.autorAviso= "RMES";
		
		generateDescripcionCorto(tt, nombreEquipo);
		generateDescripcionLargo(tt, nombreEquipo, codigoEquipo);
		
		String[] gpArray= generateGrupoPlanificacion();
		this.grupoPlanificador=gpArray[0];
		this.centroPlanificador=gpArray[1];
		
		this.puestoTrabajo= getPuestoTrabajo(tt);
		this.centroPuestoTrabajo= this.centroPlanificador;
		
		if  ( tt.isMc() ) {

			if ( ! novelty.getModo().equals(Keys.NO_CONFIGURADO) ) {
	        	String[] parteObjArray= generateParteObj();
	        	if ( parteObjArray.length ==  2 ) {
	        		this.grupoCodigoParteObj= parteObjArray[0];
	        		this.codigoParteObj= parteObjArray[1];
	        	}		
			}

			if ( ! novelty.getCausa().equals(Keys.NO_CONFIGURADO) ) {
	        	String[] causaArray= generateCausa();
	        	if ( causaArray.length ==  2 ) {
	        		this.grupoCausaAveria= causaArray[0];
	        		this.codigoCausaAveria= causaArray[1];
	        	}
			}

			if ( ! novelty.getSintoma().equals(Keys.NO_CONFIGURADO) ) {
	        	String[] sintomaArray= generateSintoma();
	        	if ( sintomaArray.length ==  2 ) {
	        		this.grupoSintomaAveria= sintomaArray[0];
	        		this.codigoSintomaAveria= sintomaArray[1];
	        	}
			}
			
		}		
		
		System.out.println("codigoEquipo["+codigoEquipo+"] tt["+tt+"]");
		System.out.println("grupoPlanificador["+grupoPlanificador+"]");
		System.out.println("centroPlanificador["+centroPlanificador+"]");
		System.out.println("puestoTrabajo["+puestoTrabajo+"]");
		System.out.println("centroPuestoTrabajo["+centroPuestoTrabajo+"]");
		System.out.println("grupoCodigoParteObj["+grupoCodigoParteObj+"]");
		System.out.println("codigoParteObj["+codigoParteObj+"]");
		System.out.println("grupoCausaAveria["+grupoCausaAveria+"]");
		System.out.println("grupoCausaAveria["+grupoCausaAveria+"]");
		System.out.println("codigoCausaAveria["+codigoCausaAveria+"]");
		System.out.println("grupoSintomaAveria["+grupoSintomaAveria+"]");
		System.out.println("codigoSintomaAveria["+codigoSintomaAveria+"]");
		
		this.comentario= comentario;
	}

	/**
	 * Builds the notice from the configured technical location of the stop's equipment.
	 */
	public RMDNotice(
									int mode,
									String codigoEquipo, 
									String nombreEquipo, 
									Date fechaInicioParada, 
									Date fechaTerminoParada,
									TupleType tt,
									String usuarioUltimaMod, 
									String comentario,
									IRMDStop stop) {
		// Unlike the tupled constructors, location, equipment, planner group and centre all come
		// from a single 'UBICACION.<equipment code>' property, and that code is read from the
		// stop, not from codigoEquipo.
		this.stop= stop;
		this.novelty= null;
		
		this.fechaInicioAveria = fechaInicioParada;
		this.fechaTerminoAveria = fechaTerminoParada;
		
		this.autorAviso= "RMES";
		
		// strData is the property value split on dots. For example, 'U.E.G.C' gives location U,
		// equipment E, group G and centre C. With no value it holds four empty strings, and a
		// configured value needs at least four parts for these reads.
		String[] strData=this.generateUbicacionTecnicaEquipment();
		this.ubicacionTecnica= strData[0];
		this.equipo= strData[1];
		this.grupoPlanificador= strData[2];
		this.centroPlanificador= strData[3];
		
		// The class comes from the stop's own type mapped through a TIPO property, not from
		// generateClaseAviso(tt).
		this.claseAviso= generateNotificationType();
		
		// The key here includes the equipment as well, for example 'PUESTO_TRABAJO.U.E.<tuple
		// name>'. The value is stored unsplit, and centroPuestoTrabajo stays null.
		this.puestoTrabajo= StopPropertiesManager.getValue(
				6,
				KEY_PUESTO_TRABAJO + "." + this.ubicacionTecnica + "." + this.equipo + "." + tt.getName()  );
		
		
		String modo="";
		String causa="";
		String sintoma="";
		
		String codigoModo="";
		String codigoCausa="";
		String codigoSintoma="";

		// The manager turns codes into display names; in this constructor the names feed only
		// descripcionLargo.
		RMDDataManager dataManager= RMDDataManager.getInstance();
		SimocaManagerNew simocaManager=dataManager.getChain().getSimocaManager();

		codigoModo= this.stop.getModoFalla();
		codigoCausa= this.stop.getCausaFalla();
		codigoSintoma= this.stop.getSintomaFalla();
		
		// These blocks run for every tuple type, not only isMc. The part pair comes from the
		// PARTE_OBJETO property split on dots through generateModo, not from splitting the mode
		// code. Cause and symptom still split their codes on '-'.
		if ( ! stop.getModoFalla().equals(Keys.NO_CONFIGURADO) ) {
        	String[] parteObjArray= generateModo(codigoModo);
        	// Mode names are looked up by code and the codigoEquipo argument; cause and symptom
        	// names are looked up by code alone.
        	FailureModeRf sm= simocaManager.getFailureMode(codigoModo, codigoEquipo);
        	modo= sm.getName();
        	if ( parteObjArray.length ==  2 ) {
        		this.grupoCodigoParteObj= parteObjArray[0];
        		this.codigoParteObj= parteObjArray[1];
        	}        	
		}
		
		if ( ! stop.getCausaFalla().equals(Keys.NO_CONFIGURADO) ) {
        	String[] causaArray= generateCausa();
        	CauseRf sc= simocaManager.getCause(codigoCausa);
        	causa= sc.getName();
        	if ( causaArray.length ==  2 ) {
        		this.grupoCausaAveria= causaArray[0];
        		this.codigoCausaAveria= causaArray[1];
        	}        			
		}
		
		if ( ! stop.getSintomaFalla().equals(Keys.NO_CONFIGURADO) ) {
        	String[] sintomaArray= generateSintoma();
        	SymptomRf ss= simocaManager.getSymptom(codigoSintoma);
        	sintoma= ss.getName();
        	if ( sintomaArray.length ==  2 ) {
        		this.grupoSintomaAveria= sintomaArray[0];
        		this.codigoSintomaAveria= sintomaArray[1];
        	}
		}
		
		// Marked as a stop only when the cause code differs from NO_CONFIGURADO and the symptom
		// code equals it.
		if ( ! codigoCausa.equals(Keys.NO_CONFIGURADO) && codigoSintoma.equals(Keys.NO_CONFIGURADO) ) {
			this.indicadorParada="1";
		} else {
			this.indicadorParada=null;
		}
		
		// For example, tuple name N and equipment E give 'N,E'. The long form is full name, mode,
		// cause and symptom names separated by commas, with empty strings for unconfigured ones,
		// so 'F,,,' when none is configured.
		this.descripcionCorto= tt.getName() + "," +nombreEquipo;
		this.descripcionLargo= tt.getFullName() +
				"," +
				modo +
				"," +
				causa + 
				"," +
				sintoma;
	}

	/**
	 * Novelty counterpart of the constructor above. Here the pairs come from splitting the codes
	 * on '-' only for isMc types, as in the tupled constructors. puestoTrabajo and indicadorParada
	 * are left null.
	 */
	public RMDNotice(
			int mode,
			String codigoEquipo, 
			String nombreEquipo, 
			Date fechaInicioParada, 
			Date fechaTerminoParada,
			TupleType tt,
			String usuarioUltimaMod, 
			String comentario,
			IRMDNovelty novelty) {
		
		this.stop= null;
		
		this.novelty = novelty;
		
		this.fechaInicioAveria = fechaInicioParada;
		this.fechaTerminoAveria = fechaTerminoParada;
		
		this.autorAviso= "RMES";
		
		String[] strData=this.generateUbicacionTecnicaEquipment();
		this.ubicacionTecnica= strData[0];
		this.equipo= strData[1];
		this.grupoPlanificador= strData[2];
		// The work centre is not set.
		this.centroPlanificador= strData[3];
		
		this.claseAviso= generateNotificationType();
		
		String modo="";
		String causa="";
		String sintoma="";
		
		String codigoModo="";
		String codigoCausa="";
		String codigoSintoma="";

		RMDDataManager dataManager=RMDDataManager.getInstance();
		SimocaManagerNew simocaManager=dataManager.getChain().getSimocaManager();

		codigoModo= this.novelty.getModo();
		codigoCausa= this.novelty.getCausa();
		codigoSintoma= this.novelty.getSintoma();
    	// All three names are looked up even when a code equals NO_CONFIGURADO, and they use
    	// getDescriptorName, whereas the stop version uses getName.
    	FailureModeRf sm= simocaManager.getFailureMode(codigoModo, codigoEquipo);
    	modo= sm.getDescriptorName();
    	CauseRf sc= simocaManager.getCause(codigoCausa);
    	causa= sc.getDescriptorName();
    	SymptomRf ss= simocaManager.getSymptom(codigoSintoma);
    	sintoma= ss.getDescriptorName();

		this.descripcionCorto= tt.getName() + "," +nombreEquipo;
		this.descripcionLargo= tt.getFullName() +
				"," +
				modo +
				"," +
				causa + 
				"," +
				sintoma;
		
		if  ( tt.isMc() ) {

			if ( ! novelty.getModo().equals(Keys.NO_CONFIGURADO) ) {
	        	String[] parteObjArray= generateParteObj();
	        	if ( parteObjArray.length ==  2 ) {
	        		this.grupoCodigoParteObj= parteObjArray[0];
	        		this.codigoParteObj= parteObjArray[1];
	        	}		
			}

			if ( ! novelty.getCausa().equals(Keys.NO_CONFIGURADO) ) {
	        	String[] causaArray= generateCausa();
	        	if ( causaArray.length ==  2 ) {
	        		this.grupoCausaAveria= causaArray[0];
	        		this.codigoCausaAveria= causaArray[1];
	        	}
			}

			if ( ! novelty.getSintoma().equals(Keys.NO_CONFIGURADO) ) {
	        	String[] sintomaArray= generateSintoma();
	        	if ( sintomaArray.length ==  2 ) {
	        		this.grupoSintomaAveria= sintomaArray[0];
	        		this.codigoSintomaAveria= sintomaArray[1];
	        	}
			}
			
		}	
	}
	
	/**
	 * Reads the stop's detention type when a stop is set, otherwise the novelty's type, and
	 * returns an empty string when neither is set.
	 */
	private String getTipo() {
		if ( this.stop != null )
			return this.stop.getTipoDetencion();
		if ( this.novelty != null )
			return this.novelty.getTipo();
		return "";
	}
	
	/**
	 * Same source rule as getTipo, applied to the failure mode code.
	 */
	private String getModoFalla() {
		if ( this.stop != null )
			return this.stop.getModoFalla();
		if ( this.novelty != null )
			return this.novelty.getModo();
		return "";
	}
	
	/**
	 * Same source rule as getTipo, applied to the cause code.
	 */
	private String getCausa() {
		if ( this.stop != null )
			return this.stop.getCausaFalla();
		if ( this.novelty != null )
			return this.novelty.getCausa();
		return "";
	}
	
	/**
	 * Same source rule as getTipo, applied to the symptom code.
	 */
	private String getSintoma() {
		if ( this.stop != null )
			return this.stop.getSintomaFalla();
		if ( this.novelty != null )
			return this.novelty.getSintoma();
		return "";
	}
	
	/**
	 * Returns every piece of the mode code split on '-'. Callers keep the result only when it has
	 * exactly two pieces, so 'A-B' yields group A and code B, while 'A' or 'A-B-C' is ignored. An
	 * empty code yields a one-element array.
	 */
	private String[] generateParteObj() {
		String modoFalla= getModoFalla();
		String[] str= modoFalla.split(SEPARATOR_SIMOCA);
		if ( str.length == 2) {
			return str;
		}
		return str;
	}
	
	/**
	 * Cause counterpart of generateParteObj, with the same two-piece rule.
	 */
	private String[] generateCausa() {
		String causa= getCausa();
		String[] str= causa.split(SEPARATOR_SIMOCA);
		if ( str.length == 2) {
			return str;
		}
		return str;
	}
		
	/**
	 * Symptom counterpart of generateParteObj, with the same two-piece rule.
	 */
	private String[] generateSintoma() {
		String sintoma= getSintoma();
		String[] str= sintoma.split(SEPARATOR_SIMOCA);
		if ( str.length == 2) {
			return str;
		}
		return str;
	}
	
	/**
	 * Recomputes the work post from the current ubicacionTecnica, which must be non-null when this
	 * is called.
	 */
	public void generatePuestoTrabajo(TupleType tt) {
		this.puestoTrabajo= getPuestoTrabajo(tt);
	}
		
	/**
	 * Builds the key from the first three '-' segments of the location plus the tuple name, then
	 * returns the part of the property value before the first '-'. For location 'A-B-C-D' and
	 * tuple name N the key is 'PUESTO_TRABAJO.A-B-C.N', and a value 'P1-X' returns 'P1'. A
	 * location with fewer than three segments uses an empty location part. A missing value or a
	 * null tt returns an empty string.
	 */
	private String getPuestoTrabajo(TupleType tt) {
		String[] utArray=this.ubicacionTecnica.split("-");
		String ubicacion_tecnica="";
		if ( utArray.length >= 3 ) {
			ubicacion_tecnica= utArray[0]+"-"+utArray[1]+"-"+utArray[2];
		}
		String key="";
		if ( tt != null ) {
			key= ubicacion_tecnica+"."+tt.getName();
			String str=StopPropertiesManager.getValue(6, KEY_PUESTO_TRABAJO + "." + key );				
			String puesto_trabajo="";
			if ( str != null && ! str.isEmpty() ) {
				String values[] =str.split(SEPARATOR_SIMOCA);
				puesto_trabajo= values[0];
				return puesto_trabajo;
			}
			return puesto_trabajo;
		}
		return key;
	}

	/**
	 * The key is the first two '-' segments of the location, for example 'A-B' for 'A-B-C'. The
	 * whole location is used only when it equals UT0 and has no separator. Any other location
	 * queries 'GRUPO_PLANIFICADOR.' with an empty suffix. The returned array is group then centre.
	 */
	private String[] generateGrupoPlanificacion() {
		String[] utArray=this.ubicacionTecnica.split(SEPARATOR_UT);
		String key="";
		if ( utArray.length >= 2 ) {
			key= utArray[0]+"-"+utArray[1];
		} else if ( utArray.length >= 1 && utArray[0].equals(UT0) ) {
			key= utArray[0];
		}
		String str=StopPropertiesManager.getValue(
				6,
				KEY_GRUPO_PLANIFICADOR + "." + key );	
		
		// The default pair of empty strings keeps the callers' reads of indexes 0 and 1 in range
		// when nothing is configured.
		String[] grupo_planificador={"",""};
		if ( str != null && ! str.isEmpty() ) {
			grupo_planificador= str.split(SEPARATOR_SIMOCA);
		}

		return grupo_planificador;
	}

	/**
	 * Looks up 'UBICACION.' plus the trimmed equipment code of the linked stop or novelty. With
	 * neither set, the code is empty and the key ends in the dot.
	 */
	private String[] generateUbicacionTecnicaEquipment() {
		String codigoEquipo="";
		if ( this.stop != null ) {
			codigoEquipo= this.stop.getCodigoEquipo();
		}
		if ( this.novelty != null ) {
			codigoEquipo= this.novelty.getCodigoEquipo();
		}
		String str= StopPropertiesManager.getValue(
				6,
				"UBICACION." + codigoEquipo.trim() );
		String[] ubicacion= {"","","",""};
		if ( str != null && ! str.isEmpty() ) {
			// The dot is escaped because split takes a regular expression; an unescaped '.'
			// matches every character and would leave an empty array.
			ubicacion = str.split("\\.");	
		}
		return ubicacion;
	}

	/**
	 * Parses the source's type into a TupleType, maps MP types to M3 and MC types to M2, and
	 * returns the 'TIPO.<code>' property value, so the stored class depends on configuration. Any
	 * other type queries 'TIPO.' with an empty code.
	 */
	private String generateNotificationType( ) {
		String type="";
		String codedType="";
		TupleType tt=null;
		if ( this.stop != null ) {
			type= this.stop.getTipoDetencion();
		}
		if ( this.novelty != null ) {
			type= this.novelty.getTipo();			
		}	
		
		tt= TupleType.parse(type);
		
		if ( tt.isMp() ) {
			codedType= "M3";
		} else if ( tt.isMc() ) {
			codedType= "M2";
		}
		
		return StopPropertiesManager.getValue(6, "TIPO." + codedType);
	}
	
	/**
	 * Looks up 'PARTE_OBJETO.<mode code>' and splits the value on literal dots. With no value it
	 * returns two empty strings, so the caller's length check still passes and the part pair
	 * becomes two empty strings rather than staying null.
	 */
	public String[] generateModo(String codigoModo ) {
        String str= StopPropertiesManager.getValue(6, "PARTE_OBJETO." + codigoModo);
        String[] modo={"",""};
        if ( str != null && ! str.isEmpty() ) {
        	modo = str.split("\\.");	
        }
   	
    	return modo;
	}
	

    /**
     * Rebuilds a notice from a read-back response. It copies the header fields, converts the three
     * calendar timestamps to Date when present, and, when hasItem is true, takes the last item and
     * that item's last cause. The long description is copied only when hasItem is true; otherwise
     * it stays null.
     */
    public static IRMDNotice parse(String numeroAviso, DtReadAvisoRes dtReadAvisoRes, IRMDStop stop, boolean hasItem  ) {	
    	IRMDNotice notice =new RMDNotice( numeroAviso, stop );
    		notice.setDescripcionCorto(dtReadAvisoRes.getDescripcionCorto());
    		if ( hasItem)
    			notice.setDescripcionLargo(dtReadAvisoRes.getDescripcionLargo());
    		notice.setUbicacionTecnica(dtReadAvisoRes.getUbicacionTecnica());
    		notice.setEquipo(dtReadAvisoRes.getEquipo());
    		notice.setConjunto(dtReadAvisoRes.getConjunto());
    		notice.setGrupoPlanificador(dtReadAvisoRes.getGrupoPlanificador());
    		notice.setCentroPlanificador(dtReadAvisoRes.getCentroPlanificacion());
    		notice.setPuestoTrabajo(dtReadAvisoRes.getPuestoTrabajo());
    		notice.setCentroPuestoTrabajo(dtReadAvisoRes.getCentroPuestoTrabajo());
    		notice.setResponsable(dtReadAvisoRes.getResponsable());
    		notice.setAutorAviso(dtReadAvisoRes.getAutorAviso());
    		
    		// Each timestamp is optional; a null one leaves the matching Date field null instead
    		// of reaching toGregorianCalendar.
    		if ( dtReadAvisoRes.getFechahoraInicioAviso()!= null){
    		notice.setFechaAviso(dtReadAvisoRes.getFechahoraInicioAviso().toGregorianCalendar().getTime());
    		}
    		if ( dtReadAvisoRes.getFechahoraInicioAveria()!= null){
    		notice.setFechaInicioAveria(dtReadAvisoRes.getFechahoraInicioAveria().toGregorianCalendar().getTime());
    		}
    		if ( dtReadAvisoRes.getFechahoraTerminoAveria()!= null){
    		notice.setFechaTerminoAveria(dtReadAvisoRes.getFechahoraTerminoAveria().toGregorianCalendar().getTime());
    		}

    		List<DtReadAvisoRes.Item> listItem= dtReadAvisoRes.getItem();

    		if ( hasItem && listItem != null && ! listItem.isEmpty() ) {
    			
    			// Only the last item feeds the notice; earlier items are not read.
    			DtReadAvisoRes.Item item= listItem.get(listItem.size()-1);
    			
    			if ( item != null ) {
    			
    				// The position number is one past the item count, so a response with 3 items
    				// gives '4'; it is not read from the item.
    				String numeroClasificacionPosicion= Integer.toString(listItem.size()+1);
    			
    				notice.setNumeroClasificacionPosicion( numeroClasificacionPosicion);    							
    				notice.setGrupoCodigoParteObj(item.getGrupoCodigoParteObj());
    				notice.setCodigoParteObj(item.getCodigoParteObj());
    				notice.setGrupoSintomaAveria(item.getGrupoSintomaAveria());
    				notice.setCodigoSintomaAveria(item.getCodigoSintomaAveria());
    				notice.setTextoSintoma(item.getTextoSintoma());
    				notice.setTextoLargoSintoma(item.getTextoLargoSintoma());

    				List<DtReadAvisoRes.Item.Causa> listCausa=item.getCausa();
    				
    				if ( listCausa != null && ! listCausa.isEmpty() ) {
    					DtReadAvisoRes.Item.Causa causa=listCausa.get(listCausa.size()-1);
    					
    					if (causa != null) {
    					
    						// The cause classification number is always '1', however many causes
    						// the item holds.
    						BigInteger numeroClasificacionCausa= new BigInteger("1");
        					notice.setNumeroClasificacionCausa(	numeroClasificacionCausa.toString());        					
        					notice.setGrupoCausaAveria(	causa.getGrupoCausaAveria());        					
        					notice.setCodigoCausaAveria(causa.getCodigoCausaAveria());        					
        					notice.setTextoCausa( causa.getTextoCausa());        					
        					notice.setTextoLargoCausa(causa.getTextoLargoCausa());
    					
    					} //if causa
    					
    				}// if listCausa
    				
    			} //if item
    			
    		}// if list items
    		
    		return notice;
    }

    /**
     * Joins these parts with ', ': the tuple's full name, the catalogue texts for mode, cause and
     * symptom, then the equipment name. The three texts are added only when type and mode are both
     * configured, and cause and symptom also need their own codes configured. For example, full
     * name F, mode text M, no cause, symptom text S and equipment E give 'F, M, S, E'. A null tt
     * starts from an empty string, giving ', E' when nothing else applies.
     */
    public void generateDescripcionLargo(TupleType tt, String nombreEquipo, String codigoEquipo) {

		String   tipo= getTipo();
		
		String   valueModo= getModoFalla();

		String valueCausa= getCausa();
		
		String valueSintoma=  getSintoma();
					
		String descrLarga= (tt != null) ? tt.getFullName() : "";

		if ( ! tipo.equals(Keys.NO_CONFIGURADO) && ! valueModo.equals(Keys.NO_CONFIGURADO) ) {
			
			String descModo= RMDCatalogues.getCodigo(
					Keys.Modo,
					codigoEquipo,
					valueModo,
					tipo);
			
			descrLarga= descrLarga + ", " + descModo ;

			if ( ! valueCausa.equals(Keys.NO_CONFIGURADO) ) {
				String descCausa= RMDCatalogues.getCodigo(
						Keys.Causa, 
						codigoEquipo,
						valueCausa, 
						tipo);
				descrLarga= descrLarga + ", " + descCausa ;								
			}

			if ( ! valueSintoma.equals(Keys.NO_CONFIGURADO) ) {
				String descSintoma= RMDCatalogues.getCodigo(Keys.Sintoma, 
						codigoEquipo, 
						valueSintoma,
						tipo);
				descrLarga= descrLarga + ", " + descSintoma ;																
			}

		}
		
		String tempDescrLarga= descrLarga + ", " + nombreEquipo;
		
		// Whatever descripcionLargo held before, it ends equal to tempDescrLarga, so calling this
		// replaces a value copied by parse or set earlier.
		if ( descripcionLargo!= null ) {
			if ( ! descripcionLargo.equals(tempDescrLarga) ){
				descripcionLargo= tempDescrLarga;				
			}
		} else {
			descripcionLargo= tempDescrLarga;
		}
			
	}
  
	/**
	 * For example, tuple name N and equipment E give 'N, E', and a null tt gives only the
	 * equipment name. The mode constructors build their short form with ',' and no space.
	 */
	public void generateDescripcionCorto(TupleType tt, String nombreEquipo) {
        String tipoDetencion=(tt!=null)?tt.getName()+ ", ":"";
        descripcionCorto= tipoDetencion + nombreEquipo;
	}
	
	/**
	 * Checks isMc before isMp, mapping them to M2 and M3; any other type, or a null tt, gives M1.
	 * Unlike generateNotificationType, the code is returned directly rather than used as a
	 * property key.
	 */
	public String generateClaseAviso(TupleType tt) {
		String claseAvisoStr="";
        if ( tt!= null ) {
                if (tt.isMc()) {
                        claseAvisoStr= "M2";
                        } else if ( tt.isMp() ){
                        claseAvisoStr= "M3";
                } else {
                        claseAvisoStr= "M1";
                }
        } else {
                claseAvisoStr= "M1";
        }
        return claseAvisoStr;
	}

	public String getNumeroAviso() {
		return numeroAviso;
	}

	public void setNumeroAviso(String numeroAviso) {
		this.numeroAviso = numeroAviso;
	}

	public String getClaseAviso() {
		return claseAviso;
	}

	public void setClaseAviso(String claseAviso) {
		this.claseAviso = claseAviso;
	}

	public String getDescripcionCorto() {
		return descripcionCorto;
	}

	public void setDescripcionCorto(String descripcionCorto) {
		this.descripcionCorto = descripcionCorto;
	}

	public String getDescripcionLargo() {
		return descripcionLargo;
	}

	public void setDescripcionLargo(String descripcionLargo) {
		this.descripcionLargo = descripcionLargo;
	}

	public String getUbicacionTecnica() {
		return ubicacionTecnica;
	}

	public void setUbicacionTecnica(String ubicacionTecnica) {
		this.ubicacionTecnica = ubicacionTecnica;
	}

	public String getEquipo() {
		return equipo;
	}

	public void setEquipo(String equipo) {
		this.equipo = equipo;
	}

	public String getConjunto() {
		return conjunto;
	}

	public void  setConjunto(String conjunto) {
		this.conjunto = conjunto;
	}

	public String getGrupoPlanificador() {
		return grupoPlanificador;
	}

	public void setGrupoPlanificador(String grupoPlanificador) {
		this.grupoPlanificador = grupoPlanificador;
	}

	public String getCentroPlanificador() {
		return centroPlanificador;
	}

	public void setCentroPlanificador(String centroPlanificador) {
		this.centroPlanificador = centroPlanificador;
	}

	public String getPuestoTrabajo() {
		return puestoTrabajo;
	}

	public void setPuestoTrabajo(String puestoTrabajo) {
		this.puestoTrabajo = puestoTrabajo;
	}

	public String getCentroPuestoTrabajo() {
		return centroPuestoTrabajo;
	}

	public void setCentroPuestoTrabajo(String centroPuestoTrabajo) {
		this.centroPuestoTrabajo = centroPuestoTrabajo;
	}

	public String getResponsable() {
		return responsable;
	}

	public void setResponsable(String responsable) {
		this.responsable = responsable;
	}

	public String getAutorAviso() {
		return autorAviso;
	}

	public void setAutorAviso(String autorAviso) {
		this.autorAviso = autorAviso;
	}

	public Date getFechaAviso() {
		return fechaAviso;
	}

	public void setFechaAviso(Date fechaAviso) {
		this.fechaAviso = fechaAviso;
	}

	public Date getFechaInicioAveria() {
		return fechaInicioAveria;
	}

	public void setFechaInicioAveria(Date fechaInicioAveria) {
		this.fechaInicioAveria = fechaInicioAveria;
	}

	public Date getFechaTerminoAveria() {
		return fechaTerminoAveria;
	}

	public void setFechaTerminoAveria(Date fechaTerminoAveria) {
		this.fechaTerminoAveria = fechaTerminoAveria;
	}
	
	public String getIndicadorParada() {
		return indicadorParada;
	}

	public void setIndicadorParada(String indicadorParada) {
		this.indicadorParada = indicadorParada;
	}

	public String getNumeroClasificacionPosicion() {
		return numeroClasificacionPosicion;
	}

	public void setNumeroClasificacionPosicion(String numeroClasificacionPosicion) {
		this.numeroClasificacionPosicion = numeroClasificacionPosicion;
	}

	public String getGrupoCodigoParteObj() {
		return grupoCodigoParteObj;
	}

	public void setGrupoCodigoParteObj(String grupoCodigoParteObj) {
		this.grupoCodigoParteObj = grupoCodigoParteObj;
	}

	public String getCodigoParteObj() {
		return codigoParteObj;
	}

	public void setCodigoParteObj(String codigoParteObj) {
		this.codigoParteObj = codigoParteObj;
	}

	public String getGrupoSintomaAveria() {
		return grupoSintomaAveria;
	}

	public void setGrupoSintomaAveria(String grupoSintomaAveria) {
		this.grupoSintomaAveria = grupoSintomaAveria;
	}

	public String getCodigoSintomaAveria() {
		return codigoSintomaAveria;
	}

	public void setCodigoSintomaAveria(String codigoSintomaAveria) {
		this.codigoSintomaAveria = codigoSintomaAveria;
	}

	public String getTextoSintoma() {
		return textoSintoma;
	}

	public void setTextoSintoma(String textoSintoma) {
		this.textoSintoma = textoSintoma;
	}

	public String getTextoLargoSintoma() {
		return textoLargoSintoma;
	}

	public void setTextoLargoSintoma(String textoLargoSintoma) {
		this.textoLargoSintoma = textoLargoSintoma;
	}

	public String getNumeroClasificacionCausa() {
		return numeroClasificacionCausa;
	}

	public void setNumeroClasificacionCausa(String numeroClasificacionCausa) {
		this.numeroClasificacionCausa = numeroClasificacionCausa;
	}

	public String getGrupoCausaAveria() {
		return grupoCausaAveria;
	}

	public void setGrupoCausaAveria(String grupoCausaAveria) {
		this.grupoCausaAveria = grupoCausaAveria;
	}

	public String getCodigoCausaAveria() {
		return codigoCausaAveria;
	}

	public void setCodigoCausaAveria(String codigoCausaAveria) {
		this.codigoCausaAveria = codigoCausaAveria;
	}

	public String getTextoCausa() {
		return textoCausa;
	}

	public void setTextoCausa(String textoCausa) {
		this.textoCausa = textoCausa;
	}

	public String getTextoLargoCausa() {
		return textoLargoCausa;
	}

	public void setTextoLargoCausa(String textoLargoCausa) {
		this.textoLargoCausa = textoLargoCausa;
	}
	
	public Double getCostoPlanificadoOrden() {
		return costoPlanificadoOrden;
	}

	public void setCostoPlanificadoOrden(Double costoPlanificadoOrden) {
		this.costoPlanificadoOrden = costoPlanificadoOrden;
	}

	public Double getCostoRealOrden() {
		return costoRealOrden;
	}

	public void setCostoRealOrden(Double costoRealOrden) {
		this.costoRealOrden = costoRealOrden;
	}

	public String getNumeroOrden() {
		return numeroOrden;
	}

	public void setNumeroOrden(String numeroOrden) {
		this.numeroOrden = numeroOrden;
	}

	public String getStatusOrden() {
		return statusOrden;
	}

	public void setStatusOrden(String statusOrden) {
		this.statusOrden = statusOrden;
	}

	public String getComentario() {
		return comentario;
	}

	public void setComentario(String comentario) {
		this.comentario = comentario;
	}

	/**
	 * Orders notices by comparing their numbers as plain strings, so '10' sorts before '9'.
	 */
	@Override
	public int compareTo(IRMDNotice notice) {
		return this.numeroAviso.compareTo(notice.getNumeroAviso());
	}

    public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public IRMDStop getStop() {
		return stop;
	}

	public IRMDNovelty getNovelty() {
		return novelty;
	}

	/**
	 * Because each constructor nulls the other source, at most one of hasStop and hasNovelty
	 * returns true.
	 */
	@Override
	public boolean hasStop() {
		return this.stop != null;
	}

	@Override
	public boolean hasNovelty() {
		return this.novelty != null;
	}


}
