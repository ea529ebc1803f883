/*
 * Builds a notice record either from a stop (IRMDStop) or from a novelty (IRMDNovelty), or fills
 * it from a read-notice response through parse. Each constructor stores exactly one of the two
 * sources and leaves the other null. The private getters read type, mode, cause and symptom from
 * the stop first, then from the novelty. The constructors derive technical location, planner group
 * and center, work center and notice class from StopPropertiesManager lookups, and derive failure
 * texts from RMDCatalogues or from the SimocaManagerNew taken from RMDDataManager.
 * ubicacionTecnica and the source must be set before the helpers that split or read them run, so
 * the order of steps inside each constructor matters.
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
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class RMDNotice implements IRMDNotice {
    
    /**
     * One logger shared by all instances; the mode-based constructors and the lookup helpers write
     * their debug trace through it.
     */
    private static final PluginLogger log = PluginServices.getLogger(RMDNotice.class);
    
    /**
     * A technical location that has only one level is used as the planner-group key only when it
     * equals this value (see generateGrupoPlanificacion).
     */
    private final String UT0 = "PMSC";
    public final String KEY_CODIGO_PUESTO_TRABAJO = "CODIGO_PUESTO_TRABAJO";
    /**
     * Prefix of the work-center property key; the location and tuple type name are appended after
     * it.
     */
    private final String KEY_PUESTO_TRABAJO = "PUESTO_TRABAJO";
    /**
     * Prefix of the planner-group property key; the first two location levels are appended after
     * it.
     */
    private final String KEY_GRUPO_PLANIFICADOR = "GRUPO_PLANIFICADOR";
    private final String KEY_UBICACION_TECNICA = "UBICACION_TECNICA";
    private final String KEY_EQUIOPO = "EQUIPO";
    private final String KEY_TYPO = "EQUIPO";
    
    /**
     * Initial value of id, so a notice reports -1 until setId assigns another value; it is static
     * and not final, so every instance reads the same current value at creation.
     */
    public static int NEW_NOTICE_NOT_INCLUDED_CODE = -1;
 
    // notice
    private Integer id = NEW_NOTICE_NOT_INCLUDED_CODE;
    /**
     * Starts as "" rather than null, so notices built by the equipment-based constructors, which
     * never set it, can still be compared in compareTo.
     */
    private String numeroAviso      = "";
    private String claseAviso       = null;
    private String descripcionCorto = null;
    private String descripcionLargo = null;
    private String ubicacionTecnica = null;
    private String equipo           = null;
    private String conjunto         = null;
    private String grupoPlanificador     = null;
    private String centroPlanificador  = null;
    private String puestoTrabajo        = null;
    private String centroPuestoTrabajo  = null;
    private String responsable      = null;
    private String autorAviso       = null;
    private Date   fechaAviso               = null;
    private Date   fechaInicioAveria        = null;
    private Date   fechaTerminoAveria       = null;
    private String indicadorParada          = null;
    // item
    private String numeroClasificacionPosicion = null;
    private String grupoCodigoParteObj      = null;
    private String codigoParteObj           = null;
    private String grupoSintomaAveria       = null;
    private String codigoSintomaAveria      = null;
    private String textoSintoma             = null;
    private String textoLargoSintoma        = null;
    // item.causa
    private String numeroClasificacionCausa = null;
    private String grupoCausaAveria         = null;
    private String codigoCausaAveria        = null;
    private String textoCausa               = null;
    private String textoLargoCausa          = null;
    //Order
    private Double costoPlanificadoOrden    = 0.0;
    private Double costoRealOrden           = 0.0;
    private String numeroOrden              = null;
    private String statusOrden              = null;
    
    private String comentario             = null;
    
    private final String SEPARATOR_SIMOCA = "-"; // separa grupo y código en los descriptores simoca
    private final String SEPARATOR_UT = "-"; // separa los niveles de la ubicación técnica
    
    /**
     * Each constructor sets at most one of stop and novelty; hasStop, hasNovelty and the private
     * getters depend on this split.
     */
    private IRMDStop stop = null;
    private IRMDNovelty novelty = null;
    
    /**
     * Used by parse: only the number and the stop are stored, and every other field comes later
     * through setters.
     */
    public RMDNotice(String numeroAviso, IRMDStop stop){
    	this.numeroAviso = numeroAviso;
    	this.stop = stop;
    	this.novelty = null;
    }
    
    public RMDNotice(String numeroAviso, IRMDNovelty novelty){
    	this.numeroAviso = numeroAviso;
    	this.novelty = novelty;
    	this.stop = null;
    }
    
    /**
     * Treats codigoEquipo itself as the technical location. The parameter usuarioUltimaMod is not
     * read. The stop must be stored before generateDescripcionLargo runs, because that method
     * reads type and codes through the private getters.
     */
    public RMDNotice(String codigoEquipo
                   , String nombreEquipo
                   , Date fechaInicioParada
                   , Date fechaTerminoParada
                   , TupleType tt
                   , String usuarioUltimaMod
                   , String comentario
                   , IRMDStop stop){
    	this.stop = stop;
    	this.novelty = null;
        
        this.ubicacionTecnica   = codigoEquipo;
        this.fechaInicioAveria  = fechaInicioParada;
        this.fechaTerminoAveria = fechaTerminoParada;
        // Class chosen from the tuple type by generateClaseAviso: "M2", "M3", or "M1" when tt is
        // neither or null.
        this.claseAviso = generateClaseAviso(tt);
        
        // IDENTIFICACION DE MODULO QUE CREA EL AVISO
        this.autorAviso = "RMES";
        // Both description generators write the fields directly instead of returning a value.
        this.generateDescripcionCorto(tt, nombreEquipo);
        this.generateDescripcionLargo(tt, nombreEquipo, codigoEquipo);
        // asignar gp.cp
        String[] gpArray = generateGrupoPlanificacion();
        
        this.grupoPlanificador      = gpArray[0];
        this.centroPlanificador     = gpArray[1];
        this.puestoTrabajo          = this.getPuestoTrabajo(tt);
        // The work-center plant is taken from the planner center rather than from a separate
        // lookup.
        this.centroPuestoTrabajo    = this.centroPlanificador;
        // The codes are split only for tuple types where isMc is true. Each code is split on '-',
        // and only an exact two-part result is stored. For example, "AB-01" gives group "AB" and
        // code "01", while "AB-01-X" has three parts, so the fields stay null.
        if (tt.isMc()){
            // stop.getModoFalla() must not be null, because equals is called on it directly.
            if(!stop.getModoFalla().equals(Keys.NO_CONFIGURADO)){
                String[] parteObjArray = generateParteObj();
                if (parteObjArray.length == 2){
                    this.grupoCodigoParteObj = parteObjArray[0];
                    this.codigoParteObj = parteObjArray[1];
                }
            }
            if(!stop.getCausaFalla().equals(Keys.NO_CONFIGURADO)){
                String[] causaArray = generateCausa();
                if (causaArray.length == 2){
                    this.grupoCausaAveria = causaArray[0];
                    this.codigoCausaAveria = causaArray[1];
                }
            }
            if(!stop.getSintomaFalla().equals(Keys.NO_CONFIGURADO)){
                String[] sintomaArray = generateSintoma();
                 if (sintomaArray.length == 2){
                    this.grupoSintomaAveria = sintomaArray[0];
                    this.codigoSintomaAveria = sintomaArray[1];
                }
            }
        }
        
        // These traces go to standard output, not to the plugin logger.
        System.out.println("codigoEquipo[" + codigoEquipo + "] tt[" + tt + "]");
        System.out.println("grupoPlanificador[" + grupoPlanificador + "]");
        System.out.println("centroPlanificador[" + centroPlanificador + "]");
        System.out.println("puestoTrabajo[" + puestoTrabajo + "]");
        System.out.println("centroPuestoTrabajo[" + centroPuestoTrabajo + "]");
        System.out.println("grupoCodigoParteObj[" + grupoCodigoParteObj + "]");
        System.out.println("codigoParteObj[" + codigoParteObj + "]");
        System.out.println("grupoCausaAveria[" + grupoCausaAveria + "]");
        System.out.println("grupoCausaAveria[" + grupoCausaAveria + "]");
        System.out.println("codigoCausaAveria[" + codigoCausaAveria + "]");
        System.out.println("grupoSintomaAveria[" + grupoSintomaAveria + "]");
        System.out.println("codigoSintomaAveria[" + codigoSintomaAveria + "]");
        
        this.comentario = comentario;
	}
    
    /**
     * Mirrors the stop-based constructor, except that mode, cause and symptom come from the
     * novelty through getModo, getCausa and getSintoma.
     */
    public RMDNotice(String codigoEquipo
                   , String nombreEquipo
                   , Date fechaInicioParada
                   , Date fechaTerminoParada
                   , TupleType tt
                   , String usuarioUltimaMod
                   , String comentario
                   , IRMDNovelty novelty){
    	this.novelty = novelty;
    	this.stop = null;
        
        this.ubicacionTecnica   = codigoEquipo;
        this.fechaInicioAveria  = fechaInicioParada;
        this.fechaTerminoAveria = fechaTerminoParada;
        this.claseAviso = generateClaseAviso(tt);
        
        // IDENTIFICACION DE MODULO QUE CREA EL AVISO
        this.autorAviso = "RMES";
        this.generateDescripcionCorto(tt, nombreEquipo);
        this.generateDescripcionLargo(tt, nombreEquipo, codigoEquipo);
        // asignar gp.cp
        String[] gpArray = generateGrupoPlanificacion();
        
        this.grupoPlanificador      = gpArray[0];
        this.centroPlanificador     = gpArray[1];
        this.puestoTrabajo          = this.getPuestoTrabajo(tt);
        this.centroPuestoTrabajo    = this.centroPlanificador;
        if (tt.isMc()){
            // The novelty's codes must be non-null, because equals is called on them directly.
            if(!novelty.getModo().equals(Keys.NO_CONFIGURADO)){
                String[] parteObjArray = generateParteObj();
                if (parteObjArray.length == 2){
                    this.grupoCodigoParteObj = parteObjArray[0];
                    this.codigoParteObj = parteObjArray[1];
                }
            }
            if(!novelty.getCausa().equals(Keys.NO_CONFIGURADO)){
                String[] causaArray = generateCausa();
                if (causaArray.length == 2){
                    this.grupoCausaAveria = causaArray[0];
                    this.codigoCausaAveria = causaArray[1];
                }
            }
            if(!novelty.getSintoma().equals(Keys.NO_CONFIGURADO)){
                String[] sintomaArray = generateSintoma();
                 if (sintomaArray.length == 2){
                    this.grupoSintomaAveria = sintomaArray[0];
                    this.codigoSintomaAveria = sintomaArray[1];
                }
            }
        }
        
        System.out.println("codigoEquipo[" + codigoEquipo + "] tt[" + tt + "]");
        System.out.println("grupoPlanificador[" + grupoPlanificador + "]");
        System.out.println("centroPlanificador[" + centroPlanificador + "]");
        System.out.println("puestoTrabajo[" + puestoTrabajo + "]");
        System.out.println("centroPuestoTrabajo[" + centroPuestoTrabajo + "]");
        System.out.println("grupoCodigoParteObj[" + grupoCodigoParteObj + "]");
        System.out.println("codigoParteObj[" + codigoParteObj + "]");
        System.out.println("grupoCausaAveria[" + grupoCausaAveria + "]");
        System.out.println("grupoCausaAveria[" + grupoCausaAveria + "]");
        System.out.println("codigoCausaAveria[" + codigoCausaAveria + "]");
        System.out.println("grupoSintomaAveria[" + grupoSintomaAveria + "]");
        System.out.println("codigoSintomaAveria[" + codigoSintomaAveria + "]");
        
        this.comentario = comentario;
	}
    
    /**
     * The int mode only selects this overload and is not read. Technical location, equipment,
     * planner group and center all come from one "UBICACION.<equipment code>" property, so the
     * location no longer depends on codigoEquipo.
     */
    public RMDNotice(int mode
                   , String codigoEquipo
                   , String nombreEquipo
                   , Date fechaInicioParada
                   , Date fechaTerminoParada
                   , TupleType tt
                   , String usuarioUltimaMod
                   , String comentario
                   , IRMDStop stop){
        
        this.stop = stop;
        this.novelty = null;
        this.fechaInicioAveria  = fechaInicioParada;
        this.fechaTerminoAveria = fechaTerminoParada;
         
        this.autorAviso = "RMES";
        
        // The array holds at least four elements only when the property is missing (the default
        // {"","","",""}) or its value has four or more dot-separated parts. Fewer parts make the
        // indexes below fail.
        String[] strData = generateUbicacionTecnicaEquipment();
        log.debug("asignando: \\n tecn_loc: " + strData[0] +"\\n equipment: " +strData[1] +"\\n plan group: " + strData[2] +"\\n "
                 + "center: " +strData[3]);
        this.ubicacionTecnica       = strData[0];
        this.equipo                 = strData[1];
        this.grupoPlanificador      = strData[2];
        this.centroPlanificador     = strData[3];
        // The class is read from the "TIPO.<code>" property by generateNotificationType, not
        // computed from tt as in the other constructors.
        this.claseAviso             = this.generateNotificationType(); // clase de aviso / tipo de aviso/ notificación
        
        
        log.debug("buscando propiedad: "+this.KEY_PUESTO_TRABAJO+"." + this.ubicacionTecnica+"."+this.equipo+"."+tt.getName() );
        // The key adds the equipment to location and type, for example
        // "PUESTO_TRABAJO.A-B-C.EQ1.<type name>". The whole property value is kept, whereas
        // getPuestoTrabajo keeps only the text before the first '-'.
        this.puestoTrabajo       = StopPropertiesManager.getValue(6,this.KEY_PUESTO_TRABAJO+"."+this.ubicacionTecnica+"."+this.equipo+"."+tt.getName());
        log.debug("propiedad encontrada: " + this.puestoTrabajo);
        
        //parte objeto
        String modo = "";
        String causa = "";
        String sintoma = "";
        
        String codigoModo = "";
        String codigoCausa = "";
        String codigoSintoma = "";
        
        RMDDataManager dataManager = RMDDataManager.getInstance();
        SimocaManagerNew simocaManager = dataManager.getChain().getSimocaManager();
        
		// The stop must be non-null here, because these calls do not go through the null-checked
		// private getters.
		codigoModo = stop.getModoFalla();
		codigoCausa = stop.getCausaFalla();
		codigoSintoma = stop.getSintomaFalla();
		
		// A configured final destination replaces the equipment code, but only the failure-mode
		// catalogue lookup below uses codigoEquipo afterwards.
		String codigoDestino = this.stop.getDestinoFinal();
		if (codigoDestino != null && (!codigoDestino.equals("") & !codigoDestino.equals(Keys.NO_CONFIGURADO))){
			codigoEquipo = codigoDestino;
		}
		
        log.debug("Generando parte objeto");
        // Unlike the first two constructors, these blocks are not limited to isMc tuple types.
        if(!stop.getModoFalla().equals(Keys.NO_CONFIGURADO)){
            // The part-object group and code come from the "PARTE_OBJETO.<mode code>" property
            // split on dots, not from splitting the mode code on '-'.
            String[] parteObjArray = this.generateModo(codigoModo);
            log.debug("Parte Objeto encontrado: "+Arrays.toString(parteObjArray));
            // A failed catalogue lookup is only logged at debug level and leaves modo as "", so
            // the notice is still built.
            try{
            	log.debug("Rescatando modo de falla desde catalogos: "+codigoModo +" - "+codigoEquipo);
        		FailureModeRf sm = simocaManager.getFailureMode(codigoModo, codigoEquipo);
        		modo = sm.getName();
        	}catch(Exception ex){
        		log.debug("Error al extraer modo de Falla desde Catalogos");
        		log.debug(ex);
        	}
            if (parteObjArray.length == 2){
                log.debug("Asignando parte objeto");
                this.grupoCodigoParteObj = parteObjArray[0];
                this.codigoParteObj = parteObjArray[1];
            }
        }
        log.debug("Generando causa");
        if(!stop.getCausaFalla().equals(Keys.NO_CONFIGURADO)){
            // Cause and symptom are split on '-' from the stop's own codes. Their display names
            // come separately from the catalogue.
            String[] causaArray = generateCausa();
            log.debug("Causa encontrada: "+Arrays.toString(causaArray));
            try{
            	log.debug("Rescatando causa desde catalogos: "+codigoCausa);
        		CauseRf sc = simocaManager.getCause(codigoCausa);
        		causa = sc.getName();
        	}catch(Exception ex){
        		log.debug("Error al extraer causa desde Catalogos");
        		log.debug(ex);
        	}
            if (causaArray.length == 2){
                this.grupoCausaAveria = causaArray[0];
                this.codigoCausaAveria = causaArray[1];
            }
        }
        log.debug("Generando Sintoma");
        if(!stop.getSintomaFalla().equals(Keys.NO_CONFIGURADO)){
            String[] sintomaArray = generateSintoma();
            log.debug("Sintoma Encontrado: "+Arrays.toString(sintomaArray));
            try{
            	log.debug("Rescatando sintoma desde catalogos: "+codigoSintoma);
        		SymptomRf ss = simocaManager.getSymptom(codigoSintoma);
        		sintoma = ss.getName(); 
        	}catch(Exception ex){
        		log.debug("Error al extraer sintoma desde Catalogos");
        		log.debug(ex);
        	}
             if (sintomaArray.length == 2){
                this.grupoSintomaAveria = sintomaArray[0];
                this.codigoSintomaAveria = sintomaArray[1];
            }
         }

        // The rule compares catalogue names, not codes. The indicator is "1" only when the cause
        // name differs from Keys.NO_CONFIGURADO and the symptom name equals it. A failed cause
        // lookup leaves "" and therefore counts as differing.
        if ( (!causa.equals(Keys.NO_CONFIGURADO)) && (sintoma.equals(Keys.NO_CONFIGURADO)) ) {
        	this.indicadorParada = "1";
        } else {
        	this.indicadorParada = null;
        }
        
        // Descriptions are built here without the generator methods. With every lookup failed, the
        // long text is "<full name>,,,".
        this.descripcionCorto = tt.getName() + "," + nombreEquipo;
        this.descripcionLargo = tt.getFullName() + "," + modo + "," + causa + "," + sintoma;
        
    }
    
    /**
     * Novelty variant: puestoTrabajo is never assigned and stays null. Catalogue lookups use
     * getDescriptorName and have no try block, so an exception from simocaManager leaves this
     * constructor. The codigoEquipo parameter is used unchanged for the failure-mode lookup.
     */
    public RMDNotice(int mode
                   , String codigoEquipo
                   , String nombreEquipo
                   , Date fechaInicioParada
                   , Date fechaTerminoParada
                   , TupleType tt
                   , String usuarioUltimaMod
                   , String comentario
                   , IRMDNovelty novelty){
        
        this.stop = null;
        this.novelty = novelty;
        this.fechaInicioAveria  = fechaInicioParada;
        this.fechaTerminoAveria = fechaTerminoParada;
         
        this.autorAviso = "RMES";
        
        // asignar gp.cp
        String[] strData = generateUbicacionTecnicaEquipment();
        
        this.ubicacionTecnica       = strData[0];
        this.equipo                 = strData[1];
        this.grupoPlanificador      = strData[2];
        this.centroPlanificador     = strData[3];
        this.claseAviso             = this.generateNotificationType();
        
        String modo = "";
        String causa = "";
        String sintoma = "";
        
        String codigoModo = "";
        String codigoCausa = "";
        String codigoSintoma = "";
        
        RMDDataManager dataManager = RMDDataManager.getInstance();
        SimocaManagerNew simocaManager = dataManager.getChain().getSimocaManager();
        
        codigoModo = novelty.getModo();
		codigoCausa = novelty.getCausa();
		codigoSintoma = novelty.getSintoma();
		
		
        // The mode, cause and symptom lookups run whether or not each code is configured.
        FailureModeRf sm = simocaManager.getFailureMode(codigoModo, codigoEquipo);
		modo = sm.getDescriptorName();
		
		CauseRf sc = simocaManager.getCause(codigoCausa);
		causa = sc.getDescriptorName();
		
		SymptomRf ss = simocaManager.getSymptom(codigoSintoma);
		sintoma = ss.getDescriptorName(); 
		
		this.descripcionCorto = tt.getName() + "," + nombreEquipo;
		this.descripcionLargo = tt.getFullName() + "," + modo + "," + causa + "," + sintoma;
		
        // Part-object, cause and symptom codes here follow the first constructors' rule: only for
        // isMc, split on '-', and stored only when there are exactly two parts.
        if (tt.isMc()){
            if(!novelty.getModo().equals(Keys.NO_CONFIGURADO)){
                String[] parteObjArray = this.generateParteObj();
                if (parteObjArray.length == 2){
                    this.grupoCodigoParteObj = parteObjArray[0];
                    this.codigoParteObj = parteObjArray[1];
                }
            }
            if(!novelty.getCausa().equals(Keys.NO_CONFIGURADO)){
                String[] causaArray = this.generateCausa();
                if (causaArray.length == 2){
                    this.grupoCausaAveria = causaArray[0];
                    this.codigoCausaAveria = causaArray[1];
                }
            }
            if(!novelty.getSintoma().equals(Keys.NO_CONFIGURADO)){
                String[] sintomaArray = this.generateSintoma();
                 if (sintomaArray.length == 2){
                    this.grupoSintomaAveria = sintomaArray[0];
                    this.codigoSintomaAveria = sintomaArray[1];
                }
            }
        }
    }
    
	/**
	 * Returns "" when neither source is set, which happens when parse receives a null stop.
	 */
	private String getTipo(){
    	if(this.stop != null){
    		return stop.getTipoDetencion();
    	}
    	if(this.novelty != null){
    		return novelty.getTipo();
    	}
    	return "";
    }
    
    private String getModoFalla(){
    	if(this.stop != null){
    		return stop.getModoFalla();
    	}
    	if(this.novelty != null){
    		return novelty.getModo();
    	}
    	return "";
    }
    
    private String getCausa(){
    	if(this.stop != null){
    		return stop.getCausaFalla();
    	}
    	if(this.novelty != null){
    		return novelty.getCausa();
    	}
    	return "";
    }
    
    private String getSintoma(){
    	if(this.stop != null){
    		return stop.getSintomaFalla();
    	}
    	if(this.novelty != null){
    		return novelty.getSintoma();
    	}
    	return "";
    }
    
    /**
     * The split result is returned whatever its length, and callers check for exactly two parts.
     * String.split drops trailing empty strings, so "AB-" gives ["AB"] and is rejected, while
     * "-01" gives ["", "01"] and is accepted with an empty group.
     */
    private String[] generateParteObj(){
        String modoFalla = this.getModoFalla();
        String[] str = modoFalla.split(this.SEPARATOR_SIMOCA);
        
        if (str.length == 2){
            return str;
        }
        
        return str;
    }
    
    private String[] generateCausa(){
        String causa = this.getCausa();
        String[] str = causa.split(this.SEPARATOR_SIMOCA);
        
        if (str.length == 2){
            return str;
        }
        return str;
    }
    
    private String[] generateSintoma(){
        String sintoma = this.getSintoma();
        String[] str = sintoma.split(this.SEPARATOR_SIMOCA);
        
        if (str.length == 2){
            return str;
         }
        
        return str;
    }
    
    /**
     * Recomputes from the current ubicacionTecnica, so that field must be non-null when this is
     * called.
     */
    @Override
    public void generatePuestoTrabajo(TupleType tt){
    	this.puestoTrabajo = this.getPuestoTrabajo(tt);
    }

    /**
     * Keeps the first three '-' levels of the location. For example, "A-B-C-D" gives "A-B-C" and
     * the key "PUESTO_TRABAJO.A-B-C.<type name>". A value of "W1-X" yields "W1". With fewer than
     * three levels the prefix is "" and the key becomes "PUESTO_TRABAJO..<type name>". A missing
     * property gives "", and a null tt returns "".
     */
    private String getPuestoTrabajo(TupleType tt){
        String[] utArray = this.ubicacionTecnica.split(this.SEPARATOR_UT);
        String ubicacion_tecnica = "";
        if(utArray.length >= 3 ){
            ubicacion_tecnica = utArray[0]+SEPARATOR_UT+utArray[1]+SEPARATOR_UT+utArray[2];            
        }
        
        String key = "";
        if(tt!=null){
            key = ubicacion_tecnica+"."+tt.getName();
            String str = StopPropertiesManager.getValue(6,this.KEY_PUESTO_TRABAJO+"."+key);
            String puesto_trabajo = "";
            if(str!=null && !str.isEmpty()){
                String[]values = str.split("-");
                puesto_trabajo = values[0];
                return puesto_trabajo;
            }
            
            return puesto_trabajo;
        }
        
        return key;
    }
    
    /**
     * Uses the first two location levels, for example "A-B-C" gives key "A-B". A one-level
     * location is used only when it equals UT0; otherwise the key is "" and the lookup is
     * "GRUPO_PLANIFICADOR.". A value of "G1-C1" yields {"G1","C1"}.
     */
    private String[] generateGrupoPlanificacion(){
        
        String[] utArray = this.ubicacionTecnica.split(this.SEPARATOR_UT);
      
        String key = "";
        // solo se utiliza el prefijo para plantas PMSC
        if(utArray.length >= 2 ){
            key = utArray[0]+SEPARATOR_UT+utArray[1];            
        }else{
            if(utArray.length >= 1 && utArray[0].equals(this.UT0)){
                key = utArray[0];
            }
        }
        
        String str = StopPropertiesManager.getValue(6,this.KEY_GRUPO_PLANIFICADOR+"."+key);
        String[] grupo_planificador = {"",""};
        if(str!=null && !str.isEmpty()){
            grupo_planificador     = str.split("-");
        }
        
        return grupo_planificador;
    }

    /**
     * If both sources were set, the novelty's code would win, since it is read second. The code
     * must be non-null because trim is called on it.
     */
    private String[] generateUbicacionTecnicaEquipment(){
        
        String codigoEquipo = "";
        if(stop != null){
        	codigoEquipo = this.stop.getCodigoEquipo();
        }
        if(novelty != null){
        	codigoEquipo = this.novelty.getCodigoEquipo();
        }
        log.debug("buscando propiedad: 6.UBICACION."+codigoEquipo);
        String str = StopPropertiesManager.getValue(6,"UBICACION."+codigoEquipo.trim());
        log.debug("propiedad encontrada: " + str);
        String[] ubicacion     = {"","","",""};
        
        if(str!=null && !str.isEmpty()){
            // The dot is escaped because split takes a regular expression. A value such as
            // "UT.EQ.GP.CP" gives location "UT", equipment "EQ", group "GP" and center "CP".
            ubicacion     = str.split("\\.");
        }
        
        return ubicacion;
        
    }
    
    /**
     * Type text comes from the source and is parsed with TupleType.parse. isMp maps to code "M3"
     * and isMc to "M2"; any other type leaves the code "" and looks up "TIPO.". The returned class
     * is the property value for that code, not the code itself.
     */
    private String generateNotificationType(){
    	String type = "";
    	String codedType = "";
    	TupleType tt =  null;
    	
    	if (this.stop != null){
    		type = this.stop.getTipoDetencion();
    	}
    	
    	if (this.novelty != null){
    		type = this.novelty.getTipo();
    	}
    	
    	tt = TupleType.parse(type);
    	
    	//generacion del codigo en base al tipo
        if(tt.isMp()){
            codedType =  "M3";
        } else if(tt.isMc()){
            codedType =  "M2";
        }
        return StopPropertiesManager.getValue(6,"TIPO."+codedType);
    }
    
    /**
     * Reads "PARTE_OBJETO.<code>" and splits it on dots, so "G.C" gives {"G","C"}. A missing or
     * empty property gives {"",""}, which still passes the two-part check and stores empty group
     * and code.
     */
    public String[] generateModo(String modoCodigo){
        log.debug("Buscando propiedad: PARTE_OBJETO."+modoCodigo);
        String str = StopPropertiesManager.getValue(6,"PARTE_OBJETO."+modoCodigo);
        log.debug("Propiedad encontrada: "+str);
        String[] modo = {"",""};
        if(str!=null && !str.isEmpty()){
            modo = str.split("\\.");
        }
        
        return modo;
    }
    
    /**
     * Copies header fields from the response onto a notice built with only number and stop.
     * hasItem controls whether the long description and the item and cause data are copied. Each
     * date is converted through toGregorianCalendar to a Date, and a null date leaves its field
     * null.
     */
    public static IRMDNotice parse(String numeroAviso,DtReadAvisoRes dtReadAvisoRes, IRMDStop stop, boolean hasItem ){
        IRMDNotice notice = new RMDNotice(numeroAviso, stop);
        notice.setDescripcionCorto(dtReadAvisoRes.getDescripcionCorto());
        if (hasItem){
        	notice.setDescripcionLargo(dtReadAvisoRes.getDescripcionLargo());
        }
        notice.setUbicacionTecnica(dtReadAvisoRes.getUbicacionTecnica());
        notice.setEquipo(dtReadAvisoRes.getEquipo());
        notice.setConjunto(dtReadAvisoRes.getConjunto());
        notice.setGrupoPlanificador(dtReadAvisoRes.getGrupoPlanificador());
        notice.setCentroPlanificador(dtReadAvisoRes.getCentroPlanificacion());
        notice.setPuestoTrabajo(dtReadAvisoRes.getPuestoTrabajo());
        notice.setCentroPuestoTrabajo(dtReadAvisoRes.getCentroPuestoTrabajo());
        notice.setResponsable(dtReadAvisoRes.getResponsable());
        notice.setAutorAviso(dtReadAvisoRes.getAutorAviso());
        if(dtReadAvisoRes.getFechahoraInicioAviso()!=null){
            notice.setFechaAviso(dtReadAvisoRes.getFechahoraInicioAviso().toGregorianCalendar().getTime());
        }
        if(dtReadAvisoRes.getFechahoraInicioAveria()!=null){
            notice.setFechaInicioAveria(dtReadAvisoRes.getFechahoraInicioAveria().toGregorianCalendar().getTime());
        }
        if(dtReadAvisoRes.getFechahoraTerminoAveria()!=null){
            notice.setFechaTerminoAveria(dtReadAvisoRes.getFechahoraTerminoAveria().toGregorianCalendar().getTime());
        }
        // parsing item object
        List<DtReadAvisoRes.Item> listItem =  dtReadAvisoRes.getItem();
        
        if (hasItem){
	        if((listItem != null) && (!listItem.isEmpty())){
	        	// Only the last item is read. The position number is the list size plus one, so
	        	// three items give "4".
	        	DtReadAvisoRes.Item item =  listItem.get(listItem.size() - 1);
	        	if (item != null){
		        	String numeroClasificacionPosicion = Integer.toString(listItem.size() + 1);
		        	notice.setNumeroClasificacionPosicion(numeroClasificacionPosicion);
		            notice.setGrupoCodigoParteObj(item.getGrupoCodigoParteObj());
		            notice.setCodigoParteObj(item.getCodigoParteObj());
		            notice.setGrupoSintomaAveria(item.getGrupoSintomaAveria());
		            notice.setCodigoSintomaAveria(item.getCodigoSintomaAveria());
		            notice.setTextoSintoma(item.getTextoSintoma());
		            notice.setTextoLargoSintoma(item.getTextoLargoSintoma());
		            // parsing cause object
		            List<DtReadAvisoRes.Item.Causa> listCausa = item.getCausa();
		            if((listCausa != null) && (!listCausa.isEmpty())){
		                // Only the last cause is read, and its classification number is always "1"
		                // whatever the list size.
		                DtReadAvisoRes.Item.Causa causa =  listCausa.get(listCausa.size() - 1);
		                if(causa!=null){
		                    BigInteger numeroClasificacionCausa = new BigInteger("1");
		                    notice.setNumeroClasificacionCausa(numeroClasificacionCausa.toString());
		                    notice.setGrupoCausaAveria(causa.getGrupoCausaAveria());
		                    notice.setCodigoCausaAveria(causa.getCodigoCausaAveria());
		                    notice.setTextoCausa(causa.getTextoCausa());
		                    notice.setTextoLargoCausa(causa.getTextoLargoCausa());
		                }
		            }
	        	}
	        }
        }
        return notice;
    }
    
    /**
     * Builds "<full name>, <mode>, <cause>, <symptom>, <equipment name>" from catalogue codes.
     * Cause and symptom are added only when both type and mode are configured; otherwise the
     * result is "<full name>, <equipment name>". With a null tt it starts with ", ". All source
     * values must be non-null for the equals calls.
     */
    @Override
    public void generateDescripcionLargo(TupleType tt, String nombreEquipo, String codigoEquipo){
    	String tipo = this.getTipo();
    	String valueModo = this.getModoFalla();
    	String valueCausa = this.getCausa();
    	String valueSintoma = this.getSintoma();
    	
    	String descrLarga = tt!=null? tt.getFullName(): "";
    	if(!tipo.equals(Keys.NO_CONFIGURADO) && !valueModo.equals(Keys.NO_CONFIGURADO)){
    		String descModo = RMDCatalogues.getCodigo(Keys.Modo, codigoEquipo, valueModo, tipo);
    		descrLarga += ", "+descModo;
    		if(!valueCausa.equals(Keys.NO_CONFIGURADO)){
    			String descCausa = RMDCatalogues.getCodigo(Keys.Causa, codigoEquipo, valueCausa, tipo);
    			descrLarga += ", "+descCausa;
    		}
    		if(!valueSintoma.equals(Keys.NO_CONFIGURADO)){
    			String descSintoma = RMDCatalogues.getCodigo(Keys.Sintoma, codigoEquipo, valueSintoma, tipo);
    			descrLarga += ", "+descSintoma;
    		}
    	}
    	String tempDescrLarga = descrLarga + ", " + nombreEquipo;
    	
    	//si ya hay una descrLarga distinta, se reemplaza por la generada
    	if(this.descripcionLargo != null){
    		if(!this.descripcionLargo.equals(tempDescrLarga)){
        		this.descripcionLargo = tempDescrLarga;
    		}
    	}else{
    		this.descripcionLargo = tempDescrLarga;
    	}
    }
    
    /**
     * Produces "<type name>, <equipment name>", or just the equipment name when tt is null.
     */
    @Override
    public void generateDescripcionCorto(TupleType tt, String nombreEquipo){
        String tipoDetencion = tt!=null? tt.getName()+", ":"";
        this.descripcionCorto = tipoDetencion + nombreEquipo;
    }
    
    /**
     * isMc is checked before isMp, so a type for which both are true gets "M2".
     */
    @Override
    public String generateClaseAviso(TupleType tt){
    	String claseAviso = "";
    	if(tt!=null){
            if (tt.isMc()){
            	claseAviso = "M2";
            } else if (tt.isMp()){
            	claseAviso = "M3";
            } else{
            	claseAviso = "M1";
            }
    	} else {
    		claseAviso = "M1";
    	}
    	return claseAviso;
    }
    
    @Override
    public String getNumeroAviso() {
        return numeroAviso;
    }

    @Override
    public void setNumeroAviso(String numeroAviso) {
        this.numeroAviso = numeroAviso;
    }

    @Override
    public String getClaseAviso() {
        return claseAviso;
    }

    @Override
    public void setClaseAviso(String claseAviso) {
        this.claseAviso = claseAviso;
    }

    @Override
    public String getDescripcionCorto() {
        return descripcionCorto;
    }

    @Override
    public void setDescripcionCorto(String descripcionCorto) {
        this.descripcionCorto = descripcionCorto;
    }

    @Override
    public String getDescripcionLargo() {
        return descripcionLargo;
    }

    @Override
    public void setDescripcionLargo(String descripcionLargo) {
        this.descripcionLargo = descripcionLargo;
    }

    @Override
    public String getUbicacionTecnica() {
        return ubicacionTecnica;
    }

    @Override
    public void setUbicacionTecnica(String ubicacionTecnica) {
        this.ubicacionTecnica = ubicacionTecnica;
    }

    @Override
    public String getEquipo() {
        return equipo;
    }

    @Override
    public void setEquipo(String equipo) {
        this.equipo = equipo;
    }

    @Override
    public String getConjunto() {
        return conjunto;
    }

    @Override
    public void setConjunto(String conjunto) {
        this.conjunto = conjunto;
    }

    @Override
    public String getGrupoPlanificador() {
        return grupoPlanificador;
    }

    @Override
    public void setGrupoPlanificador(String grupoPlanificador) {
        this.grupoPlanificador = grupoPlanificador;
    }

    @Override
    public String getCentroPlanificador() {
        return centroPlanificador;
    }

    @Override
    public void setCentroPlanificador(String centroPlanificador) {
        this.centroPlanificador = centroPlanificador;
    }

    @Override
    public String getPuestoTrabajo() {
        return puestoTrabajo;
    }

    @Override
    public void setPuestoTrabajo(String puestoTrabajo) {
        this.puestoTrabajo = puestoTrabajo;
    }

    @Override
    public String getCentroPuestoTrabajo() {
        return centroPuestoTrabajo;
    }

    @Override
    public void setCentroPuestoTrabajo(String centroPuestoTrabajo) {
        this.centroPuestoTrabajo = centroPuestoTrabajo;
    }

    @Override
    public String getResponsable() {
        return responsable;
    }

    @Override
    public void setResponsable(String responsable) {
        this.responsable = responsable;
    }

    @Override
    public String getAutorAviso() {
        return autorAviso;
    }

    @Override
    public void setAutorAviso(String autorAviso) {
        this.autorAviso = autorAviso;
    }

    @Override
    public Date getFechaAviso() {
        return fechaAviso;
    }

    @Override
    public void setFechaAviso(Date fechaAviso) {
        this.fechaAviso = fechaAviso;
    }

    @Override
    public Date getFechaInicioAveria() {
        return fechaInicioAveria;
    }

    @Override
    public void setFechaInicioAveria(Date fechaInicioAveria) {
        this.fechaInicioAveria = fechaInicioAveria;
    }

    @Override
    public Date getFechaTerminoAveria() {
        return fechaTerminoAveria;
    }

    @Override
    public void setFechaTerminoAveria(Date fechaTerminoAveria) {
        this.fechaTerminoAveria = fechaTerminoAveria;
    }

    @Override
    public String getIndicadorParada() {
        return indicadorParada;
    }

    @Override
    public void setIndicadorParada(String indicadorParada) {
        this.indicadorParada = indicadorParada;
    }

    @Override
    public String getNumeroClasificacionPosicion() {
        return numeroClasificacionPosicion;
    }

    @Override
    public void setNumeroClasificacionPosicion(String numeroClasificacionPosicion) {
        this.numeroClasificacionPosicion = numeroClasificacionPosicion;
    }

    @Override
    public String getGrupoCodigoParteObj() {
        return grupoCodigoParteObj;
    }

    @Override
    public void setGrupoCodigoParteObj(String grupoCodigoParteObj) {
        this.grupoCodigoParteObj = grupoCodigoParteObj;
    }

    @Override
    public String getCodigoParteObj() {
        return codigoParteObj;
    }

    @Override
    public void setCodigoParteObj(String codigoParteObj) {
        this.codigoParteObj = codigoParteObj;
    }

    @Override
    public String getGrupoSintomaAveria() {
        return grupoSintomaAveria;
    }

    @Override
    public void setGrupoSintomaAveria(String grupoSintomaAveria) {
        this.grupoSintomaAveria = grupoSintomaAveria;
    }

    @Override
    public String getCodigoSintomaAveria() {
        return codigoSintomaAveria;
    }

    @Override
    public void setCodigoSintomaAveria(String codigoSintomaAveria) {
        this.codigoSintomaAveria = codigoSintomaAveria;
    }

    @Override
    public String getTextoSintoma() {
        return textoSintoma;
    }

    @Override
    public void setTextoSintoma(String textoSintoma) {
        this.textoSintoma = textoSintoma;
    }

    @Override
    public String getTextoLargoSintoma() {
        return textoLargoSintoma;
    }

    @Override
    public void setTextoLargoSintoma(String textoLargoSintoma) {
        this.textoLargoSintoma = textoLargoSintoma;
    }

    @Override
    public String getNumeroClasificacionCausa() {
        return numeroClasificacionCausa;
    }

    @Override
    public void setNumeroClasificacionCausa(String numeroClasificacionCausa) {
        this.numeroClasificacionCausa = numeroClasificacionCausa;
    }

    @Override
    public String getGrupoCausaAveria() {
        return grupoCausaAveria;
    }

    @Override
    public void setGrupoCausaAveria(String grupoCausaAveria) {
        this.grupoCausaAveria = grupoCausaAveria;
    }

    @Override
    public String getCodigoCausaAveria() {
        return codigoCausaAveria;
    }

    @Override
    public void setCodigoCausaAveria(String codigoCausaAveria) {
        this.codigoCausaAveria = codigoCausaAveria;
    }

    @Override
    public String getTextoCausa() {
        return textoCausa;
    }

    @Override
    public void setTextoCausa(String textoCausa) {
        this.textoCausa = textoCausa;
    }

    @Override
    public String getTextoLargoCausa() {
        return textoLargoCausa;
    }

    @Override
    public void setTextoLargoCausa(String textoLargoCausa) {
        this.textoLargoCausa = textoLargoCausa;
    }

    @Override
    public Double getCostoPlanificadoOrden() {
        return costoPlanificadoOrden;
    }

    @Override
    public void setCostoPlanificadoOrden(Double costoPlanificadoOrden) {
        this.costoPlanificadoOrden = costoPlanificadoOrden;
    }

    @Override
    public Double getCostoRealOrden() {
        return costoRealOrden;
    }

    @Override
    public void setCostoRealOrden(Double costoRealOrden) {
        this.costoRealOrden = costoRealOrden;
    }

    @Override
    public String getNumeroOrden() {
        return numeroOrden;
    }

    @Override
    public void setNumeroOrden(String numeroOrden) {
        this.numeroOrden = numeroOrden;
    }

    @Override
    public String getStatusOrden() {
        return statusOrden;
    }

    @Override
    public void setStatusOrden(String statusOrden) {
        this.statusOrden = statusOrden;
    }

    /**
     * @return the comentario
     */
    @Override
    public String getComentario() {
        return comentario;
    }

    /**
     * @param comentario the comentario to set
     */
    @Override
    public void setComentario(String comentario) {
        this.comentario = comentario;
    }
    
    /**
     * Compares notice numbers as strings, so "10" sorts before "9". The other notice's number must
     * be non-null.
     */
    @Override
    public int compareTo(IRMDNotice notice){
       return this.numeroAviso.compareTo(notice.getNumeroAviso());
    }

	/**
	 * @return the id
	 */
	@Override
	public Integer getId() {
		return id;
	}

	/**
	 * @param id the id to set
	 */
	@Override
	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * Null for notices built from a novelty.
	 */
	@Override
	public IRMDStop getStop() {
		return stop;
	}

	@Override
	public IRMDNovelty getNovelty() {
		return novelty;
	}
	
	/**
	 * True only for notices built by a stop-based constructor or by parse with a non-null stop.
	 */
	@Override
	public boolean hasStop(){
		return (this.stop != null);
	}
	
	/**
	 * Novelty-based constructors set novelty and null stop, so at most one of hasStop and
	 * hasNovelty is true.
	 */
	@Override
	public boolean hasNovelty(){
		return (this.novelty != null);
	}
	
}
