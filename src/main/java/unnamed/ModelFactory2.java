package unnamed;

/**
 * Factory interface for objects that can build a model with a
 * context for finding other models.
 */
public interface ModelFactory2
{
	/**
	 * Instantiates a model, binding any resources it requires to the
	 * provided context.
	 * 
	 * @param context
	 * 					the context used to resolve the model's requests   
	 * 
	 * @return
	 *					the newly created model
	 * 
	 */
	public Operation createModel(final Scope context);
}
