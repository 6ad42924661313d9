// Stand-in for the pull-to-refresh library's layout interface handed to listeners, written from MyPaperActivity.
package p2;

public interface i_2 {
}
