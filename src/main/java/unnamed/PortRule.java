/*
 * Status subclass for one terminal rule: read-only, required, hidden, a label and whether high
 * capacity is allowed, all fixed at construction. The two package constructors differ only in the
 * hidden flag they pass, and the one taking a circuit argument ignores that argument.
 */
package unnamed;

import wmt.common.framework.ComponentType;
import wmt.common.framework.PortDirection;

public final class PortRule extends Status
{
	private final boolean readOnly;
	private final boolean hidden;
	private final String label;
	private final boolean required;
	private final boolean allowsHighCapacity;

	private PortRule(String name, int id, ComponentType ctype, boolean readOnly, boolean required, boolean maxed, boolean hidden, String label, byte ignored)
	{
		super(name, id, ctype);
		this.readOnly = readOnly;
		this.required = required;
		this.allowsHighCapacity = maxed;
		this.hidden = hidden;
		this.label = label;
	}
	
	/**
	 * The trailing byte only separates this private overload from the package one with otherwise
	 * equal parameters; hidden is passed as false.
	 */
	private PortRule(String name, int id, ComponentType ctype, boolean readOnly, boolean required, boolean maxed, String label, byte ignored)
	{
		this(name, id, ctype, readOnly, required, maxed, false, label, (byte) 0);
	}
	
	PortRule(String name, int id, ComponentType ctype, boolean readOnly, boolean required, boolean maxed, String label)
	{
	    this(name, id, ctype, readOnly, required, maxed, label, (byte) 0);
    }
	
	/**
	 * This form builds a hidden rule.
	 */
	PortRule(String name, int id, ComponentType ctype, boolean readOnly, boolean required, boolean maxed, boolean circuit, String label)
	{
	    this(name, id, ctype, readOnly, required, maxed, true, label, (byte) 0);
    }

	public boolean isReadOnly()
	{
		return readOnly;
	}
	
	public boolean isRequired()
	{
		return required;
	}
	
	/**
	 * INPUT and OUTPUT depend on the maxed constructor flag; every other direction is allowed
	 * exactly when the rule is not read-only.
	 */
	public boolean allowsType(PortDirection circuitType)
	{
		if (circuitType == PortDirection.INPUT || circuitType == PortDirection.OUTPUT)
		{
			return allowsHighCapacity;
		}
		else
		{
			return !this.readOnly;
		}
	}
	
	public boolean isHidden()
	{
		return hidden;
	}
	
	public String getLabel()
	{
		return label;
	}

	/** Features can be used on this terminal type (an unlicensed one is read-only). */
	public boolean isSupported()
	{
		return !readOnly;
	}

	/** Another name a caller uses for isSupported. */
	public boolean isEnabled()
	{
		return isSupported();
	}
}
