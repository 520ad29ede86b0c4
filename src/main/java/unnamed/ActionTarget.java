package unnamed;

/** Something that a key binding or button makes act. */
interface ActionTarget
{
    void perform();
}
