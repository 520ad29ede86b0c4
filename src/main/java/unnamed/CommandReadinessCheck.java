package unnamed;


import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;

/**
 * Readiness check that depends on the service state and the target
 * of the command sink
 */
public final class CommandReadinessCheck
    extends ServiceComponentBase
    implements ReadinessCheck
{
  private final CommandSink commandSink;
  private final EndpointStateSource stateCheck;

  /**
   * Constructor
   * @param commandSink command sink
   * @param stateCheck service state
   * @param descriptor descriptor
   */
  public CommandReadinessCheck(CommandSink commandSink,
                               EndpointStateSource stateCheck, ServiceDescriptor descriptor)
  {
    super(descriptor);
    // Both collaborators are required.
    Preconditions.checkNoNulls(stateCheck, commandSink);
    this.commandSink = commandSink;
    this.stateCheck = stateCheck;
  }

  /**
   * When the state is set, only the ENGINEER target is available. When it is unset, every target
   * is.
   */
  public final boolean isAvailable()
  {
    // When the state is set, only the ENGINEER target is accepted
    if(stateCheck.isSet())
    {
      if(commandSink.getTarget() == UserRole.ENGINEER)
      {
        return true;
      }
      else
      {
        return false;
      }
    }
    return true;
  }

  /**
   * When the state is set, every target but ADMIN counts as initialized. When it is unset, all do.
   */
  public final boolean isInitialized()
  {
    // When the state is set, the ADMIN target is rejected
    if(stateCheck.isSet())
    {
      return commandSink.getTarget() != UserRole.ADMIN;
    }
    else
    {
      return true;
    }
  }
}
