/*
 * Converts failure events to and from one line of text in the V2 layout. The shape matches V1:
 * start seconds from a base instant and the duration, "!!", then "##"-joined groups of
 * type;failure mode;impact;origin. Unlike V1, it keeps the failure mode and stores the origin
 * subsystem as a numeric id. format maps a unit's origin nickname to a Subsystem and then to an id
 * through RmesChainExtras, and parse maps the id back through the same object. A line only
 * round-trips with the same base and the same id assignments.
 */
package cl.cgs.rmes.api.disk;

import cl.cgs.engine.exceptions.RmesException;
import cl.cgs.rmes.api.base.RmesFailureUnitSimple;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.manager.RmesDateManager;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.propagation.RmesFailureComposite;
import cl.cgs.rmes.historicCore.propagation.RmesFailureUnit;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.Date;

public class RmesFailureConverterV2 implements RmesFailureConverter {


    public static final DecimalFormat DF = new DecimalFormat("#.####");

    private RmesChainExtras ce;
    
    private ZoneId zone;
    
    private ZonedDateTime base;
    
    public RmesFailureConverterV2(RmesChainExtras chainExtras) {
        this.ce = chainExtras;
        zone = ZoneId.systemDefault();
        base = ZonedDateTime.of(2000,  1, 1, 0, 0, 0, 0, zone);
    }

    public RmesFailureConverterV2(RmesChainExtras chainExtras, ZoneId zone) {
        this.ce = chainExtras;
        this.zone = zone;
        base = ZonedDateTime.of(2000,  1, 1, 0, 0, 0, 0, zone);
    }

    public RmesFailureConverterV2(RmesChainExtras chainExtras, ZoneId zone, ZonedDateTime base) {
        this.ce = chainExtras;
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

    @Override public String format(IFailure event) {
        
        // Only these concrete classes are accepted, because the failure mode and origin node are
        // read from RmesFailureUnit.
        if (!(event instanceof RmesFailureComposite))
            throw new RuntimeException("En este punto, solo se aceptan fallas de tipo 'RmesFailureComposite'");
        
        ZonedDateTime fromDate = event.getFromAsDate().toInstant().atZone(zone);
        long from = ChronoUnit.SECONDS.between(base, fromDate);
        int durInSecs = event.getDurInSecs();
        
        StringBuilder sb = new StringBuilder();
        
        sb.append(from).append(";");
        sb.append(durInSecs).append("!!");
        
        
        for (int i = 0; i < event.getElementCount(); i++) {
            
            if (i != 0) sb.append("##");
            
            IFailure unit = event.getElementAt(i);
            
            if (!(unit instanceof RmesFailureUnit))
                throw new RuntimeException("En este punto, solo se aceptan fallas de tipo 'RmesFailureUnit'");
            
            RmesFailureUnit runit = (RmesFailureUnit) unit;
            
            String typeStr = runit.getType().name();
            String fmStr   = runit.getFailureMode();
            String impStr  = DF.format(runit.getImpact());
            // An unknown nickname and an id of -1 both give an empty origin field, so such units
            // parse back with no subsystem.
            Subsystem origin = ce.findSubsystemByNick(runit.getNodeOrigin().getNickname());
            int idOrigin = origin != null ? ce.findIdForSubsystem(origin) : -1;
            String originStr = idOrigin != -1 ? Integer.toString(idOrigin) : "";
            
            sb.append(typeStr).append(";");
            sb.append(fmStr).append(";");
            sb.append(impStr).append(";");
            // The origin is the last field, so an empty origin leaves the group ending in ";":
            // "TYPE;FM;0.5;" versus "TYPE;FM;0.5;7" for id 7.
            sb.append(originStr);
        }
        
        return sb.toString();
    }

    @Override
    public IFailure parse(String line) throws RmesException { 
        
        
        notNullNotEmpty(line, "Error al parsear evento, linea nula o vacia");
        
        String[] leftAndRight = line.split("!!");
        int n = leftAndRight.length;
        
        // Exactly one "!!" is required; a line whose unit part is empty splits into one part and
        // is rejected.
        check((n != 2), "Error al parsear evento, linea no valida (split=" + n + "): " + line);
        
        String left = leftAndRight[0];
        String right= leftAndRight[1];
        
        String[] eventArray = left.split(";");
        String fromStr = eventArray[0];
        String durInSecsStr = eventArray[1];

        long from = Long.parseLong(fromStr);
        
        // The start is base plus the stored seconds, and the end adds the duration, as in V1.
        ZonedDateTime zfrom = ChronoUnit.SECONDS.addTo(base, from);

        int secs = Integer.parseInt(durInSecsStr);
        
        ZonedDateTime zTo = ChronoUnit.SECONDS.addTo(zfrom, secs); 

        RmesFailureComposite composite = new RmesFailureComposite();
        
        composite.setFrom(RmesDateManager.toDateInt(Date.from(zfrom.toInstant())));
        composite.setTo(RmesDateManager.toDateInt(Date.from(zTo.toInstant())));
        
        try {
        
            String[] unitsArray = right.split("##");
            
            for (String unitStr : unitsArray) {
                
                // limit -1 keeps the trailing empty origin field
                String[] unitArray = unitStr.split(";", -1);
                
                String typeStr = unitArray[0];
                String fmStr = unitArray[1];
                String impStr = unitArray[2];
                
                // Present even when empty because of the -1 limit. An empty value means no origin,
                // and a number is resolved through ce.
                String idOriginStr = unitArray[3];
                
                Subsystem ss = null;
                
                if (idOriginStr != null && !idOriginStr.isEmpty()) {
                    int id = Integer.parseInt(idOriginStr);
                    ss = ce.findSubsystemById(id);
                    if (ss == null)
                        throw new RuntimeException("Subsistema de origen no encontrado para id: " + idOriginStr);
                }

                
                FailureType type = FailureType.parse(typeStr);
                notNull(type, "Tipo no encontrado: " + typeStr);
                
                Double impact = DF.parse(impStr).doubleValue();
                
                // The failure mode is passed on exactly as read, so V1's "-1" stays "-1".
                composite.addUnit(new RmesFailureUnitSimple(ss, impact, type, fmStr));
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
        return "V2";
    }    
}
