/*
 * Lists the kinds of event a tuple can have, each with a numeric string id used to look it up and
 * an untranslated message key. parse turns stored id strings back into constants, getName
 * translates the key through Keys, and toString returns the raw key.
 */
package cl.cgs.rmes.imported.tupleManagment;

import cl.cgs.rmes.utilities.Keys;

public enum TupleTypeEvent
{
        /**
         * parse returns this constant for "-1", but TupleType.get has no case for it and yields
         * null.
         */
        UNKNOWN("-1","Desconocido"),
        DETENTION("0","Detencion"),
        MAINTENANCE("1","Mantencion"),
        OPERATIONAL_DELAY("2","Demora_operacional"),
        LINE_DETENTION("3","Detencion_por_Detencion_de_Linea"),
        DETENTION_EXOGENOUS("4","Detencion_Causa_Exogena"),
        MAINTENANCE_OPPORTINUSTIC("5","Mantenimiento_Preventivo_Oportunista"),
        PARADA_PLANIFICADA_PRODUCCION("6","Parada_Planificada_de_Produccion"),
        PERDIDAS_POR_RENDIMIENTO("7","Perdidas_por_Rendimiento"),
        CONTROL_DE_PROCESOS("8","Control_de_Procesos"),
        STANDBY("9","Equipo_en_Standby"),
        MAINTENANCE_INSPECTION("10","Inspeccion_de_Mantenimiento"),
        NO_CLASIFICATION("11","Detencion_no_clasificada"),
        AGUAS_ABAJO("12","Detencion_Aguas_Abajo"),
        AGUAS_ARRIBA("13","Detencion_Aguas_Arriba"),
        MANTENIMIENTO_OVERHAUL("14","Mantenimiento_Overhaul"),
        MANTENIMIENTO_PROGRAMADO_CORRECTIVO("15","Mantenimiento_Programado_Correctivo"),
        MANTENCION_GENERAL_DE_PLANTA("16","Mantencion_General_de_Planta"),
        EQUIPO_FUERA_DE_FLOTA("17","Equipo_Fuera_de_Flota"),
        OPERATIVO_NO_PRODUCTIVO("18","Operativo_No_Productivo"),
        MANTENCION_CORRECTIVA_ACCIDENTE("19","Mantencion_Correctiva_Accidente"),
        DESVIACION_DE_MANTENIMIENTO("20","Desviacion_de_Mantenimiento"),
        MANTENCION_CORRECTIVA_POR_CAUSA_OPERACIONAL("21","Mantencion_Correctiva_por_Causa_Operacional"),
        /**
         * RESERVA uses the same name key as MesTupleType.RES, whose event is also "22".
         */
        RESERVA("22","Reserva"),
        DETENCION_AUTO_CLASIFICADA("23","Detencion_auto_clasificada");
        
        
        /**
         * Ids must stay unique, since parse returns the first constant whose id matches.
         */
        private String id;
        private String name;
        
        TupleTypeEvent(String id, String noInterName)
        {
            this.id = id;
            this.name = noInterName;
        }
        
        public String getName()
        {
            // Translated on each call, whereas toString gives the untranslated key, e.g.
            // Demora_operacional for OPERATIONAL_DELAY.
            return Keys.get(name);
        }
        
        @Override
        public String toString()
        {
            return name;
        }
        
        
        
        /**
         * Recupera el id del evento
         * @return 
         */
        public String getId()
        {
            return this.id;
        }
        
        /**
         * Recupera el evento a partir del id
         * @param str
         * @return 
         */
        public static TupleTypeEvent parse(String str)
        {
            // Null and empty input short-circuit to null; otherwise a linear scan compares ids as
            // strings, so "2" gives OPERATIONAL_DELAY while "02" or an unknown id gives null.
            if(str ==null || str.isEmpty()) return null;
            TupleTypeEvent[] e = TupleTypeEvent.values();
            for(TupleTypeEvent event:e) if(event.getId().equals(str)) return event;
            return null;
        }
        
        
}
