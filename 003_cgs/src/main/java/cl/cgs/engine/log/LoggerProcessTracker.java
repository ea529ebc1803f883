package cl.cgs.engine.log;

/**
 * Logger that prefixes plain String info messages with the class and method
 * that issued them, so the program flow can be tracked.
 **/
public class LoggerProcessTracker extends LoggerWrapper
{

	public LoggerProcessTracker()
    {
        super(LoggerProcessTracker.class);
    }
    
    @Override
    public void info(final Object message_, final Throwable t_)
    {
        // String messages with a throwable skip the tracking prefix and go straight to the logger.
        if(message_ instanceof String)
        {
            LOG.info(message_, t_);
            return;
        }
        
        super.info(message_, t_);
    }
    
    @Override
    public void info(final Object message_)
    {
        if(message_ instanceof String)
        {
            // index 2 of the stack trace is the caller of this method
            final String className = Thread.currentThread().getStackTrace()[2].getClassName();
            // The stack trace is fetched a second time here, so index 2 must still name the same
            // caller; calling this from another wrapper method would shift it.
            final String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
            final String msg = (String) message_;
            
            LOG.info(getInfoMsg(className, methodName, msg));
            return;
        }
        
        super.info(message_);
    }
    
    /**
     * With class "A", method "run" and message "hi" this gives "Tracking: A -> run:\n> hi\n".
     */
    private String getInfoMsg(final String className_, final String methodName_, final String msg_)
    {
        final String msgRetrun = "Tracking: " + className_ + " -> " + methodName_
                                  + ":\n> " + msg_ + "\n";
        
        return msgRetrun;
    }

}
