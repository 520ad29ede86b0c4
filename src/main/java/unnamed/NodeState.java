package unnamed;

/** The state TopologyManager keeps for each of its nodes (and a default one). */
public interface NodeState
{
}
