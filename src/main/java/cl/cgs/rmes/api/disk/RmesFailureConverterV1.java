/*
 * Converts failure events to and from one line of text in the V1 layout. The layout is the start
 * as seconds since a base instant and the duration in seconds, then "!!", then one group per
 * failure unit joined by "##", each group being type name, failure mode, impact and origin
 * separated by ";". format always writes the failure mode as "-1" and leaves the origin empty.
 * parse reads back only the type and impact. A line only round-trips when writer and reader share
 * the same base.
 */
package cl.cgs.rmes.api.disk;

import cl.cgs.engine.exceptions.RmesException;
import cl.cgs.rmes.api.base.RmesFailureUnitSimple;
import cl.cgs.rmes.common.manager.RmesDateManager;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.ICompositeFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IFailureUnit;
import cl.cgs.rmes.historicCore.propagation.RmesFailureComposite;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.Date;

/**
 * Este convertidor no guarda la IDs de subsistemas. 
 */
public class RmesFailureConverterV1 implements RmesFailureConverter {


    /**
     * Shared by format and parse, it keeps at most four decimals, so an impact of 0.123456 is
     * stored as "0.1235". It uses the default locale's symbols.
     */
    public static final DecimalFormat DF = new DecimalFormat("#.####");

    private RmesChainExtras chainExtras;
    
    private ZoneId zone;
    
    private ZonedDateTime base;
    
    public RmesFailureConverterV1(RmesChainExtras chainExtras) {
        this.chainExtras = chainExtras;
        zone = ZoneId.systemDefault();
        // Midnight of the fixed base day in the given zone. Seconds are counted on the instant
        // timeline, so the zone only decides which instant this base is.
        base = ZonedDateTime.of(2000,  1, 1, 0, 0, 0, 0, zone);
    }

    public RmesFailureConverterV1(RmesChainExtras chainExtras, ZoneId zone) {
        this.chainExtras = chainExtras;
        this.zone = zone;
        base = ZonedDateTime.of(2000,  1, 1, 0, 0, 0, 0, zone);
    }

    public RmesFailureConverterV1(RmesChainExtras chainExtras, ZoneId zone, ZonedDateTime base) {
        this.chainExtras = chainExtras;
        this.zone = zone;
        this.base = base;
    }

    @Override
    public ZonedDateTime getBase() {
        return base;
    }

    @Override
    public void setBase(ZonedDateTime base) {
        this.base = base;
    }

    /**
     * The header is written first, then each element's group. For example, an event starting 90
     * seconds after base, lasting 30 seconds, with one unit of impact 0.5 gives
     * "90;30!!TYPE;-1;0.5;", where TYPE is the enum name.
     */
    @Override public String format(IFailure event) {
        
        if (!(event instanceof IFailureUnit) && !(event instanceof ICompositeFailure))
            throw new RuntimeException("En este punto, solo se aceptan fallas de tipo 'IFailureUnit' o 'ICompositeFailure': " + event.getClass());
        
        ZonedDateTime fromDate = event.getFromAsDate().toInstant().atZone(zone);
        // Whole seconds from base to the start, negative when the event starts before base;
        // fractions of a second are dropped.
        long from = ChronoUnit.SECONDS.between(base, fromDate);
        int durInSecs = event.getDurInSecs();
        
        StringBuilder sb = new StringBuilder();
        
        sb.append(from).append(";");
        sb.append(durInSecs).append("!!");
        
        
        for (int i = 0; i < event.getElementCount(); i++) {
            
            if (i != 0) sb.append("##");
            
            IFailure unit = event.getElementAt(i);
            
            if (!(unit instanceof IFailureUnit))
                throw new RuntimeException("En este punto, solo se aceptan fallas de tipo 'RmesFailureUnit'");
            
            String typeStr = unit.getType().name();
            String fmStr  = "-1";
            String impStr = DF.format(unit.getImpact());
            String nickStr = "";
            
            sb.append(typeStr).append(";");
            sb.append(fmStr).append(";");
            sb.append(impStr).append(";");
            sb.append(nickStr);
        }
        
        return sb.toString();
    }

    /**
     * Reverses format. Only DF.parse failures are wrapped in RmesException; bad numbers throw
     * NumberFormatException and a header with fewer than two fields throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public IFailure parse(String line) throws RmesException { 
        
        
        notNullNotEmpty(line, "Error al parsear evento, linea nula o vacia");
        
        String[] leftAndRight = line.split("!!");
        int n = leftAndRight.length;
        
        // Exactly one "!!" is required. A line with no units, such as "90;30!!", splits into one
        // part because trailing empty strings are dropped, so it is rejected here.
        check((n != 2), "Error al parsear evento, linea no valida (split=" + n + "): " + line);
        
        String left = leftAndRight[0];
        String right= leftAndRight[1];
        
        String[] eventArray = left.split(";");
        String fromStr = eventArray[0];
        String durInSecsStr = eventArray[1];

        long from = Long.parseLong(fromStr);
        
        // The start is base plus the stored seconds (90 gives base + 90 s), and the end is that
        // start plus the duration.
        ZonedDateTime zfrom = ChronoUnit.SECONDS.addTo(base, from);

        int secs = Integer.parseInt(durInSecsStr);
        
        ZonedDateTime zTo = ChronoUnit.SECONDS.addTo(zfrom, secs); 

        RmesFailureComposite composite = new RmesFailureComposite();
        
        composite.setFrom(RmesDateManager.toDateInt(Date.from(zfrom.toInstant())));
        composite.setTo(RmesDateManager.toDateInt(Date.from(zTo.toInstant())));
        
        try {
        
            String[] unitsArray = right.split("##");
            
            for (String unitStr : unitsArray) {
                
                // Only field 0 (type) and field 2 (impact) are read, so dropping the empty last
                // field here does no harm.
                String[] unitArray = unitStr.split(";");
                
                String typeStr = unitArray[0];
                String impStr = unitArray[2];
                
                FailureType type = FailureType.parse(typeStr);
                notNull(type, "Tipo no encontrado: " + typeStr);
                
                Double impact = DF.parse(impStr).doubleValue();
                
                composite.addUnit(new RmesFailureUnitSimple(null, impact, type, "-1"));
            }
            
            
        } catch (ParseException ex) {
            
            throw new RmesException("Error de parse", ex);
        }
        
        
        return composite;
    }

    
    private void check(boolean condition, String errorMsg) throws RmesException {
        if (condition) throw new RmesException(errorMsg);
    }
    
    private void notNull(Object o, String errorMsg) throws RmesException {
        check(o == null, errorMsg);
    }
    
    private void notNullNotEmpty(String str, String errorMsg) throws RmesException {
        check(str == null || str.isEmpty(), errorMsg);
    }

    @Override public String getVersion() {
        return "V1";
    }    
}
