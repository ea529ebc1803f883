/*
 * Lists the validation problems a tuple field can have, each pairing a numeric index with a
 * problem message and a suggested-fix message. The messages come from Keys when the enum is
 * initialized. Each constant also carries a one-bit mask derived from its index.
 * getPosibleConflictsFor maps a TupleField to the conflicts that can apply to it.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.gui.conflict;

import cl.cgs.rmes.imported.tupleIO.TupleField;
import cl.cgs.rmes.utilities.Keys;

public enum Conflict
{

    DATE_FORMAT(
        0,
        Keys.Fecha_con_formato_desconocido,
        Keys.Cambie_el_formato_de_fechas_de_su_fichero_a_uno_aceptado_por_RMES),

    DURATION_FORMAT(
        1,
        Keys.Duracion_con_formato_invalido,
        Keys.Modifique_el_formato_numerico_a_uno_acorde_al_seleccionado_en_las_configuraciones_del_sistema),

    DURATION_VALUE(
        2,
        Keys.Duracion_invalida,
        Keys.Cambie_la_duracion_a_un_numero_positivo_mayor_a_un_segundo_0_00028_h),

    TYPE_FORMAT(
        3,
        Keys.Tipo_desconocido,
        Keys.Tipo_con_formato_invalido_Verifique_que_el_siguiente_caracter_no_este_presente
            + ": " + "-"),

    TYPE_MCD_INVALID(
        4,
        Keys.Tipo_invalido,
        Keys.El_tipo_MCD_no_es_aceptado_Cambie_el_subtipo_D_a_un_subtipo_valido_E_I_M),

    TYPE_UNKNOW(
        5,
        Keys.Tipo_desconocido,
        Keys.Modifique_los_campos_asociados_al_tipo_a_uno_aceptado_por_RMES_o_configure_el_nuevo_tipo_en_el_modulo_Avisos),

    COST_FORMAT(
        6,
        Keys.Costo_con_formato_invalido,
        Keys.Modifique_el_formato_numerico_a_uno_acorde_al_seleccionado_en_las_configuraciones_del_sistema),

    COST_VALUE(7, Keys.Costo_invalido, Keys.Cambie_el_costo_a_un_numero_positivo_mayor_a_cero),

    NICK_FORMAT(8, Keys.Nick_nulo_o_vacio, Keys.El_campo_no_debe_estar_vacio_ni_ser_nulo),

    MODO_FALLA_FORMAT(9, Keys.Modo_de_Falla_nulo_o_vacio, Keys.El_campo_no_debe_estar_vacio_ni_ser_nulo),

    ELEMENTO_FORMAT(10, Keys.Elemento_nulo_o_vacio, Keys.El_campo_no_debe_estar_vacio_ni_ser_nulo),

    CAUSA_FORMAT(11, Keys.Causa_nula_o_vacia, Keys.El_campo_no_debe_estar_vacio_ni_ser_nulo),

    ORDEN_FORMAT(12, Keys.Orden_nulo_o_vacio, Keys.El_campo_no_debe_estar_vacio_ni_ser_nulo),

    IMPACT(13, Keys.Impacto_invalido, Keys.El_impacto_debe_ser_un_numero_decimal_entre_cero_y_uno),

    DETENTION_FORMAT(14, Keys.Detencion_del_sistema_con_formato_invalido, Keys.Este_campo_solo_acepta_1_o_0),

    FROM_INVALID(15, Keys.get("Fecha_de_inicio_no_valida"), Keys.get("La_fecha_debe_ser_un_valor_numerico_en_milisegundos")),

    FROM_OUT_OF_RANGE(
        15,
        Keys.get("Fecha_de_inicio_fuera_de_rango"),
        Keys.get("La_fecha_debe_estar_entre_13/12/1931_20_45_53_y_19/01/2068_03_14_07")),

    TO_OUT_OF_RANGE(16, Keys.get("Fecha_de_termino_fuera_de_rango"),
        Keys.get("La_fecha_debe_estar_entre_13/12/1931_20_45_53_y_19/01/2068_03_14_07"));

    /**
     * Position of the conflict, from which the mask bit is computed in the constructor.
     */
    private int index;

    private int mask;

    private String conflictMsg;

    private String solutionMsg;

    private Conflict(int index, String conflictMsg, String solutionMsg)
    {
        this.index = index;
        // The mask is the single bit at the index position: for example, DURATION_VALUE with index
        // 2 gets 1 << 2 = 4, and TO_OUT_OF_RANGE with index 16 gets 65536.
        this.mask = 1 << index;
        this.conflictMsg = conflictMsg;
        this.solutionMsg = solutionMsg;
    }

    public int getIndex()
    {
        return index;
    }

    public int getMask()
    {
        return mask;
    }

    public String getConflictMsg()
    {
        return conflictMsg;
    }

    public String getSolutionMsg()
    {
        return solutionMsg;
    }

    /**
     * Returns a new array on each call, so callers may change it freely. DURATION yields the
     * format check before the value check, and TYPE yields three candidates.
     */
    public static Conflict[] getPosibleConflictsFor (TupleField field)
    {
        switch(field)
        {
            case DATE:
                return new Conflict[] { DATE_FORMAT };
            case DURATION:
                return new Conflict[] {
                    DURATION_FORMAT,
                    DURATION_VALUE };
            case TYPE:
                return new Conflict[] {
                    TYPE_FORMAT,
                    TYPE_UNKNOW,
                    TYPE_MCD_INVALID };
            case COST:
                return new Conflict[] { COST_FORMAT, COST_VALUE };
            case NICK:
                return new Conflict[] { NICK_FORMAT };
            case FAILURE_MODE:
                return new Conflict[] { MODO_FALLA_FORMAT };
            case SYMPTOM:
                return new Conflict[] { ELEMENTO_FORMAT };
            case CAUSE:
                return new Conflict[] { CAUSA_FORMAT };
            case ORDER:
                return new Conflict[] { ORDEN_FORMAT };
            case IMPACT:
                return new Conflict[] { IMPACT };
            case DETENTION:
                return new Conflict[] { DETENTION_FORMAT };
            case COMMENT:
                // Comments can have no conflict, so an empty array is returned rather than null,
                // letting callers loop without a check.
                return new Conflict[] {};
            default:
                // Any TupleField not handled above fails loudly with an unchecked exception that
                // names the field.
                throw new RuntimeException("Campo de Tupla desconocido: " + field);
        }
    }
}
