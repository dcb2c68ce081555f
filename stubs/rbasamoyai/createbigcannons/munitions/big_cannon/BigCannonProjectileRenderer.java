// Stand-in for CBC's BigCannonProjectileRenderer (5.x): draws nothing in the stand-in client.
package rbasamoyai.createbigcannons.munitions.big_cannon;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class BigCannonProjectileRenderer<T extends AbstractBigCannonProjectile> extends EntityRenderer<T> {
    public BigCannonProjectileRenderer(EntityRendererProvider.Context context) {
        super(context);
    }
}
