/*
 * Writes an HREstimatorManager as one UTF name and boolean include flag per HREstimatorKeyTbf
 * constant, in enum order, and reads them back into a new manager.
 */
package cl.cgs.histreliability.uiv2;

import cl.cgs.rmes.utilities.simpledb.binaryserializer.BinarySerializer;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class HRTbfEstimatorManagerSerializer implements BinarySerializer<HREstimatorManager> {
    
    public HRTbfEstimatorManagerSerializer() {
    }
    
    public void serialize(DataOutput stream,HREstimatorManager manager)throws IOException{
        HREstimatorKeyTbf[] values=HREstimatorKeyTbf.values();
        for(HREstimatorKeyTbf value:values){
            stream.writeUTF(value.name());
            stream.writeBoolean(manager.isInclude(value.name()));
        }
    }
    
    public HREstimatorManager deserialize(DataInput stream)throws IOException{
        HREstimatorManager manager=new HREstimatorManager();
        HREstimatorKeyTbf[] values=HREstimatorKeyTbf.values();
        // Reads exactly as many pairs as the enum has constants. A name that HREstimatorKeyTbf.get
        // returns null for is read and skipped, leaving that entry at the new manager's default.
        for(int i=0;i<values.length;i++){
            String name=stream.readUTF();
            boolean include=stream.readBoolean();
            HREstimatorKeyTbf estimator=HREstimatorKeyTbf.get(name);
            if(estimator!=null)manager.setInclude(estimator.name(),include);
        }
        return manager;
    }
}
