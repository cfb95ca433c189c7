/*
 * Package-private class holding a single empty private method.
 */
package elvivan.ai.model;

class Test {
    private void tes(){

    }

}
