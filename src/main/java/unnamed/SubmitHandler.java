package unnamed;

/**
 * What Enter in a field submits.
 */
interface SubmitHandler
{
    void submit();
}
