package unnamed;

import wmt.common.framework.AddressBearing;
import wmt.common.framework.Changeable;
import wmt.common.framework.ComponentContext;
import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.NamedTypeBinding;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.ServiceManager;
import wmt.common.framework.ValidatableModel;

/**
 * Base for model providers: keeps the collaborators a provider needs and leaves model creation to
 * subclasses.
 */
public abstract class BaseModelProvider
{
  private ModelProvider owner;
  private ModelEntry bus;
  private Changeable locationSource;
  private AddressBearing addressSource;
  private ConfigurableComponent identitySource;
  private ServiceManager serviceManager;

  /**
   * Leaves every collaborator null, so the getters return null until the other constructor is
   * used.
   */
  public BaseModelProvider()
  {
  }

  /**
   * Translates the string and drops its first two characters before encoding it with the platform
   * charset. A translated result shorter than two characters throws
   * StringIndexOutOfBoundsException.
   */
  public static byte[] loadBytes(String paramString)
  {
    String str;
    return (str = TextUtil.translate("/.", paramString)).substring(2).getBytes();
  }

  public ValidatableModel createModel(ComponentKind paramComponentType)
  {
    // The binding is named from describeKey, giving names like "TYPE(address/location)".
    String str = describeKey(paramComponentType);

    return createModel(paramComponentType, new NamedTypeBinding(str, this.serviceManager));
  }

  public BaseModelProvider(ModelProvider paramModelProvider, ModelEntry paramModelEntry, AddressBearing paramAddressBearing, Changeable paramChangeable, ConfigurableComponent paramConfigurableComponent, ServiceManager paramServiceManager)
  {
    // The identity source is left out of the null check on purpose; createHierarchyNode handles it
    // being null.
    Preconditions.checkNoNulls(new Object[] { paramModelProvider, paramModelEntry, paramAddressBearing, paramChangeable, paramServiceManager });

    this.owner = paramModelProvider;
    this.bus = paramModelEntry;
    this.locationSource = paramChangeable;
    this.addressSource = paramAddressBearing;
    this.identitySource = paramConfigurableComponent;
    this.serviceManager = paramServiceManager;
  }

  public ModelProvider getOwner() {
    return this.owner;
  }

  protected ModelEntry getBus() {
    return this.bus;
  }

  protected Changeable getLocationSource() {
    return this.locationSource;
  }

  protected AddressBearing getAddressSource() {
    return this.addressSource;
  }

  protected ConfigurableComponent getIdentitySource()
  {
    return this.identitySource;
  }

  protected ServiceManager getServiceManager()
  {
    return this.serviceManager;
  }

  protected ValidatableModel getModelFor(ComponentKind paramComponentType, ColorKey paramColorKey)
  {
    return this.owner.getModel(paramComponentType, paramColorKey, true);
  }

  protected ValidatableModel getDefaultModel(ComponentKind paramComponentType) {
    return this.owner.getModel(paramComponentType, ColorKey.DEFAULT, true);
  }

  protected String describeKey(ComponentKind paramComponentType) {
    return paramComponentType + "(" + getAddressSource().getAddress() + "/" + getLocationSource().getLocation() + ")";
  }

  protected abstract ValidatableModel createModel(ComponentKind paramComponentType, ServiceDescriptor paramServiceDescriptor);

  protected Owner getPresentation()
  {
    // Assumes the primary presentation model is a PresentationModel; otherwise the cast throws.
    return ((PresentationModel)getModelFor(ComponentKind.PRESENTATION, ColorKey.PRIMARY)).getOwner();
  }

  protected HierarchyNode createHierarchyNode()
  {
    // Without an identity source, the node is built from the location alone, with no ID.
    if (getIdentitySource() == null)
    {
      return new HierarchyNode(ComponentContext.of(getLocationSource().getLocation()));
    }

    return new HierarchyNode(ComponentContext.of(getLocationSource().getLocation()), getIdentitySource().getID());
  }

  protected Scope createScope()
  {
    return new Scope(getPresentation(), createHierarchyNode());
  }
}
