/*
 * Final Model subclass adding nothing; each constructor simply forwards to Model.
 */
package unnamed;

public final class BasicModel extends Model {
    public BasicModel(ResponseData responseData) {
        super(responseData);
    }

    public BasicModel() {
    }
}
