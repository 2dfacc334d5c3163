/*
 * A reward, described by its type string and an integer amount.
 */
package unnamed;

public interface RewardItem {
    String getType();
    int getAmount();
}
