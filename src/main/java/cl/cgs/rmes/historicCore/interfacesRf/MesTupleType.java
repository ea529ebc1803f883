/*
 * Lists the event types the platform recognizes, each with an event code, a state code, an
 * optional cause and names. The pair of event code and state code decides the classification
 * checks. For example, MCM through MCG all have event "1" and state "0", so isMc is true only for
 * those ten. Two factory methods build rank maps that cover all 36 constants, each with a
 * different order. get resolves a constant by name and logs an error instead of throwing.
 */
package cl.cgs.rmes.historicCore.interfacesRf;

import java.util.HashMap;

import org.apache.log4j.Logger;

public enum MesTupleType {

    /**
     * The ten MC constants share event "1", state "0" and the full name "Mantencion_Correctiva";
     * the cause string tells them apart. Their last argument becomes fullName.
     */
    MCM(1000, "1", "0", "M", "Mantencion_Correctiva", "Mantencion_Correctiva_Mecanica"),
    MCE(2000, "1", "0", "E", "Mantencion_Correctiva", "Mantencion_Correctiva_Electrica"),
    MCI(3000, "1", "0", "I", "Mantencion_Correctiva", "Mantencion_Correctiva_Instrumentacion"),
    MCCTRL(4000, "1", "0", "CTRL", "Mantencion_Correctiva", "Mantencion_Correctiva_Control"),
    MCL(5000, "1", "0", "L", "Mantencion_Correctiva", "Mantencion_Correctiva_Lubricacion"),
    MCH(6000, "1", "0", "H", "Mantencion_Correctiva", "Mantencion_Correctiva_Hidraulica"),
    MCV(7000, "1", "0", "V", "Mantencion_Correctiva", "Mantencion_Correctiva_Vulcanizacion"),
    MCR(8000, "1", "0", "R", "Mantencion_Correctiva", "Mantencion_Correctiva_de_Revestimiento"),
    MCRF(9000, "1", "0", "RF", "Mantencion_Correctiva", "Mantencion_Correctiva_Refractaria"),
    MCG(10000, "1", "0", "G", "Mantencion_Correctiva", "Mantencion_Correctiva_General"),
    MP(11000, "1", "1", "Mantencion_Programada"),
    /**
     * A priority of -1 appears on several constants; the rank maps below place these constants
     * like any other.
     */
    MCA(-1, "19", "0", "Mantencion_Correctiva_Accidente"),
    DONP(12000, "0", "0", "Detencion_Operacional_No_Programada"),
    DO(13000, "0", "1", "Detencion_Operacional"),
    CP(14000, "8", "1", "Control_de_Procesos"),
    MPO(15000, "5", "1", "Mantenimiento_Preventivo_Oportunista"),
    MI(15100, "10", "1", "Inspeccion_de_Mantenimiento"),
    DAAB(15200, "12", "0", "Detencion_Aguas_Abajo"),
    DAAR(15300, "13", "0", "Detencion_Aguas_Arriba"),
    /**
     * ODNP and OD share event "2" and differ only in state, so both codes are needed to tell them
     * apart.
     */
    DDL(16000, "3", "0", "Detencion_por_Detencion_de_Linea"),
    ODNP(17000, "2", "0", "Demora_operacional_no_programada"),
    OD(18000, "2", "1", "Demora_operacional_programada"),
    DCE(19000, "4", "0", "Detencion_Causa_Exogena"),
    PPP(20000, "6", "1", "Parada_Planificada_de_Produccion"),
    PPR(21000, "7", "0", "Perdidas_por_Rendimiento"),
    SBY(22000, "9", "0", "Equipo_en_Standby"),
    DNC(23000, "11", "0", "Detencion_no_clasificada"),
    DAC(24000, "23", "0", "Detencion_auto_clasificada"),
    MO(-1, "14", "1", "Mantenimiento_Overhaul"),
    MPC(-1, "15", "1", "Mantenimiento_Programado_Correctivo"),
    MGP(-1, "16", "1", "Mantencion_General_de_Planta"),
    EFF(-1, "17", "1", "Equipo_Fuera_de_Flota"),
    ONP(-1, "18", "1", "Operativo_No_Productivo"),
    DM(-1, "20", "1", "Desviacion_de_Mantenimiento"),
    MCO(-1, "21", "1", "Mantencion_Correctiva_por_Causa_Operacional"),
    RES(-1, "22", "1", "Reserva");

    private final static Logger LOG = Logger.getLogger(MesTupleType.class);

    /**
     * Prioridad del tipo de mantenimiento.
     */
    private final int priority;

    /**
     * cadena que identifica los eventos
     */
    private final String eventStr;

    /**
     * cadena que identifica el estado
     */
    private final String stateStr;

    /**
     * cadena que identifica la causa
     */
    private final String causeStr;

    /**
     * Nombre corto del tipo de mantenimiento
     */
    private final String shortName;

    /**
     * Nombre completo del tipo de mantenimiento
     */
    private final String fullName;

    /**
     * Tipo sin causa; el nombre corto se usa tambien como nombre completo.
     */
    MesTupleType(int priority, String eventStr, String stateStr, String shortName) {
        // Delegates with a null cause and uses the short name as both short and full name, so
        // getCauseStr returns null for every constant built this way.
        this(priority, eventStr, stateStr, null, shortName, shortName);
    }

    MesTupleType(int priority, String eventStr, String stateStr, String causeStr, String shortName, String fullName) {
        this.priority = priority;
        this.eventStr = eventStr;
        this.stateStr = stateStr;
        this.causeStr = causeStr;
        this.shortName = shortName;
        this.fullName = fullName;
    }

    /**
     * Holds the per-constant priority field, not the rank used in the priority maps.
     */
    @Deprecated
    public int getPriority() {
        return priority;
    }

    public String getEventStr() {
        return eventStr;
    }

    public String getStateStr() {
        return stateStr;
    }

    public String getCauseStr() {
        return causeStr;
    }

    public String getShortName() {
        return shortName;
    }

    public String getFullName() {
        return fullName;
    }

    /**
     * The checks compare with the string constant as receiver, so eventStr must never be null;
     * every constant passes a literal for it.
     */
    public boolean isMc() {
        return this.eventStr.equals("1") && this.stateStr.equals("0");
    }

    public boolean isMp() {
        return this.eventStr.equals("1") && this.stateStr.equals("1");
    }

    public boolean isDonp() {
        return this.eventStr.equals("0") && this.stateStr.equals("0");
    }

    public boolean isDo() {
        return this.eventStr.equals("0") && this.stateStr.equals("1");
    }

    /**
     * MPO is the only constant with event "5" and state "1". MI has event "10", so isMpo is false
     * for it.
     */
    public boolean isMpo() {
        return this.eventStr.equals("5") && this.stateStr.equals("1");
    }

    public boolean isDdl() {
        return this.eventStr.equals("3") && this.stateStr.equals("0");
    }

    /**
     * Genera un mapa por default con las prioridades de la plataforma
     *
     * @return mapa con las prioridades
     */
    public static HashMap<MesTupleType, Integer> createPriorityMapDefault() {
        int i = 0;
        HashMap<MesTupleType, Integer> priorityMap = new HashMap<>();
        priorityMap.put(PPP, i++);
        priorityMap.put(DCE, i++);
        priorityMap.put(MCM, i++);
        priorityMap.put(MCE, i++);
        priorityMap.put(MCI, i++);
        priorityMap.put(MCCTRL, i++);
        priorityMap.put(MCH,i++);
        priorityMap.put(MCL,i++);
        priorityMap.put(MCR, i++);
        priorityMap.put(MCRF, i++);
        priorityMap.put(MCV, i++);
        priorityMap.put(MCG, i++);
        priorityMap.put(MCO, i++);
        priorityMap.put(MGP, i++);
        priorityMap.put(MO, i++);
        priorityMap.put(DM, i++);
        priorityMap.put(MP, i++);
        priorityMap.put(MPC, i++);
        priorityMap.put(MCA, i++);
        priorityMap.put(DONP, i++);
        priorityMap.put(DO, i++);
        priorityMap.put(CP, i++);
        priorityMap.put(ODNP, i++);
        priorityMap.put(OD, i++);
        priorityMap.put(MPO, i++);
        priorityMap.put(MI, i++);
        priorityMap.put(DAC, i++);
        priorityMap.put(DNC, i++);
        priorityMap.put(DDL, i++);
        priorityMap.put(RES, i++);
        priorityMap.put(DAAB, i++);
        priorityMap.put(DAAR, i++);
        priorityMap.put(PPR, i++);
        priorityMap.put(SBY, i++);
        priorityMap.put(ONP, i++);
        priorityMap.put(EFF, i++);
        return priorityMap;
    }

    /**
     * Covers the same 36 constants with ranks 0 to 35, in a different order. PPR moves from 32 to
     * 0, and MI and MPO come before the MC kinds, at 3 and 4. The MC block starts at MCM with 8.
     */
    public static HashMap<MesTupleType, Integer> createPriorityMapRedundant() {
        HashMap<MesTupleType, Integer> priorityMap = new HashMap<>();
        int i = 0;

        priorityMap.put(PPR, i++);
        priorityMap.put(PPP, i++);
        priorityMap.put(DCE, i++);
        priorityMap.put(MI, i++);
        priorityMap.put(MPO, i++);
        priorityMap.put(DONP, i++);
        priorityMap.put(DO, i++);
        priorityMap.put(CP, i++);

        priorityMap.put(MCM, i++);
        priorityMap.put(MCE, i++);
        priorityMap.put(MCI, i++);
        priorityMap.put(MCCTRL, i++);
        priorityMap.put(MCH,i++);
        priorityMap.put(MCL,i++);
        priorityMap.put(MCR, i++);
        priorityMap.put(MCRF, i++);
        priorityMap.put(MCV, i++);
        priorityMap.put(MCG, i++);
        priorityMap.put(MCO, i++);
        priorityMap.put(MGP, i++);
        priorityMap.put(MO, i++);
        priorityMap.put(MP, i++);
        priorityMap.put(DM, i++);
        priorityMap.put(MPC, i++);
        priorityMap.put(MCA, i++);
        priorityMap.put(ODNP, i++);
        priorityMap.put(OD, i++);
        priorityMap.put(DNC, i++);
        priorityMap.put(DAC, i++);
        priorityMap.put(DDL, i++);
        priorityMap.put(DAAB, i++);
        priorityMap.put(DAAR, i++);
        priorityMap.put(RES, i++);
        priorityMap.put(SBY, i++);
        priorityMap.put(ONP, i++);
        priorityMap.put(EFF, i++);

        return priorityMap;
    }

    /**
     * An unknown name is logged and returns null rather than throwing, so callers must handle a
     * null result.
     */
    public static MesTupleType get(String name) {
        MesTupleType type = null;
        try {
            type = MesTupleType.valueOf(name);
        } catch (IllegalArgumentException ex) {
            LOG.error("El nombre: " + name + " no existe entre los tipos, se retorna un tipo nulo");
        }

        return type;
    }
}
