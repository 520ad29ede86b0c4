package wmt.common.app;

/** Which kind of deployment runs: production unless the program is simulated (wmt.simulated). */
public final class Deployment
{
    private Deployment()
    {
    }

    public static boolean isProduction()
    {
        return !ResourceType.isSimulated();
    }
}
