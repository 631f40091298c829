/*
 * Macro body that expands a command definition into a def of a map describing the command. For
 * example, (defcommand run "Runs." spec [a b] (f a b)) yields (def run "Runs." {:name "run"
 * :doc-string "Runs." :param-spec spec :fn (clojure.core/fn [a b] (f a b))}).
 */
package galvotor.orchestrator.command;

import clojure.lang.Cons;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Symbol;

// defcommand: (def name-var doc-string {:name :doc-string :param-spec :fn (fn args & body)}).
public final class utils$defcommand extends RestFn {
    private static final Symbol defSymbol = Symbol.intern("def");
    private static final Symbol fnSymbol = Symbol.intern("clojure.core", "fn");
    private static final Keyword nameKeyword = Keyword.intern("name");
    private static final Keyword docStringKeyword = Keyword.intern("doc-string");
    private static final Keyword paramSpecKeyword = Keyword.intern("param-spec");
    private static final Keyword fnKeyword = Keyword.intern("fn");

    // &form and &env come first, as for every macro.
    protected Object doInvoke(Object form, Object env, Object nameVar, Object docString, Object paramSpec, Object args, Object body) {
        // :name is the symbol's name without any namespace. The :fn entry is still a form here and
        // becomes a function only when the def is evaluated.
        return RT.list(
            defSymbol,
            nameVar,
            docString,
            RT.mapUniqueKeys(
                nameKeyword,
                ((Symbol)nameVar).getName(),
                docStringKeyword,
                docString,
                paramSpecKeyword,
                paramSpec,
                fnKeyword,
                new Cons(fnSymbol, new Cons(args, (ISeq)body))
            )
        );
    }

    /**
     * The six fixed parameters are form, env, name, doc string, param spec and args. Body is the
     * rest seq, and with no body forms it is nil, so :fn becomes (clojure.core/fn args).
     */
    public int getRequiredArity() {
        return 6;
    }
}
