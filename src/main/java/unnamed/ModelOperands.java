/*
 * Builds, from one scope, the derived accessors that describe a component: expected and detected
 * type, an identity, a type label, a status and a display name. Most are composite values computed
 * from a component context, which itself depends on the component's status provider. The getters
 * hand out these fixed accessors, so every caller shares the same objects.
 */
package unnamed;

import wmt.common.framework.ComponentContext;

public final class ModelOperands
{
	private final Accessor primary;
	private final Accessor secondary;

	private final Accessor rfu;
	private final Accessor type;
	private final Accessor name;
	private final Accessor status;

	public ModelOperands(Scope scope)
	{
		// The public constructor creates a status model only to take its status provider and
		// passes that on.
		this(scope,
			 ComponentStatusModel
			 .create(scope)
			 .getStatusProvider());
	}

	private ModelOperands(Scope scope,
						  Accessor status)
	{
		// create is called again here; this model feeds the status and name values, apart from the
		// provider passed in.
		ComponentStatusModel statusModel = ComponentStatusModel
										   .create(scope);

		CompositeValue componentContext = new CompositeValue(new ContextResolver(this, scope, status),

				status);

		primary = new CompositeValue(new ExpectedTypeFunction(this, componentContext),

									 componentContext);

		secondary = new CompositeValue(new DetectedTypeFunction(this, componentContext),

									   componentContext);

		// Multi-unit contexts compute the identity from both the context and a pilot source, and
		// combine it with a unit label; e.g. unit 2 gives the constant text "ODU/RFU 2".
		if (scope.getScope().getContext().isMultiUnit())
		{
			Accessor identity = LinkSettingsFactory
						  .createPilotSource(scope);

			int idParam = scope.getScope().getContext().getUnitNumber();

			rfu = new CompositeValue(new IdOrRfuFunction(this, identity, idParam, componentContext),

									 new Accessor[]{componentContext, identity}
									 );

			type = new CompositeValue2(

					   new Accessor[]{rfu, new ConstantValue(new StringBuffer().append("ODU/RFU ").append(idParam).toString())}
					   );
		}
		else
		{
			rfu = new CompositeValue(new IdFromSourceFunction(this, componentContext),

									 componentContext);

			// Single-unit contexts use one accessor for both type and identity.
			type = rfu;
		}

		ComponentContext context = scope.getScope().getContext();
		// Status is looked up in the status model for this scope's context.
		this.status = new CompositeValue(new LookupValue(this, statusModel, context),

										 statusModel);

		Accessor valueSource = scope.fetch(Attributes2
									 .LABEL);

		// The name is computed from the LABEL attribute, the context and the status model.
		CompositeValue value = new CompositeValue(new ConnectorLabel(this, context, statusModel, valueSource),

									  valueSource, statusModel
									  );

		// Combined with the constant "Unknown", the same way the multi-unit type is combined with
		// its unit label.
		this.name = new CompositeValue2(new Accessor[]{value, new ConstantValue("Unknown")}

									   );
	}

	public final Accessor getPrimary()
	{
		return primary;
	}

	public final Accessor getRfu()
	{
		return rfu;
	}

	public final Accessor getType()
	{
		return type;
	}

	public final Accessor getName()
	{
		return name;
	}

	public final Accessor getStatus()
	{
		return status;
	}

	public final Accessor getSecondary()
	{
		return secondary;
	}

	// What the slot panels read from the operands: the icon comes from the expected type and the
	// status, the header from the type and the name.
	public final Accessor getIconSource()
	{
		return primary;
	}

	public final Accessor getIconDetail()
	{
		return status;
	}

	public final Accessor getShortLabel()
	{
		return type;
	}

	public final Accessor getLabelExtender()
	{
		return name;
	}
}
